/*
 * Connects OrderDetailFragment's view fields to the inflated layout and later releases them.
 * ButterKnife.bind in the fragment locates this class by name, and its constructor looks up each
 * view by id and assigns it to the matching field. unbind clears those fields again. The fields
 * must stay non-private and keep their declared types, since this class writes them directly.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private OrderDetailFragment target;

    @UiThread
    public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id
        // is absent from source or the view is not of the given class, so every id here must exist
        // in the inflated layout.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
        // The txtCity field is filled from the R.id.txtVoucherCount view, matching its @BindView
        // annotation in the fragment.
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txtVoucherCount, "field 'txtCity'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.imgDirection = Utils.findRequiredViewAsType(source, R.id.imgDirection, "field 'imgDirection'", ImageView.class);
        target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgCall, "field 'imgCall'", ImageView.class);
        target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txtOrderNo, "field 'txtOrderNo'", TextView.class);
        target.txtItemsNo = Utils.findRequiredViewAsType(source, R.id.txtItemsNo, "field 'txtItemsNo'", TextView.class);
        target.txtSubTotal = Utils.findRequiredViewAsType(source, R.id.txtSubTotal, "field 'txtSubTotal'", TextView.class);
        target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txtWallet, "field 'txtWallet'", TextView.class);
        target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txtVoucher, "field 'txtVoucher'", TextView.class);
        target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txtPayment, "field 'txtPayment'", TextView.class);
        target.itemCycle = Utils.findRequiredViewAsType(source, R.id.itemCycle, "field 'itemCycle'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailFragment target = this.target;
        // Calling unbind a second time throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views so they can be
        // collected; any later use of one of these fields throws NullPointerException.
        target.imgBack = null;
        target.txtResult = null;
        target.imgLogo = null;
        target.txtStore = null;
        target.txtCity = null;
        target.txtDate = null;
        target.imgDirection = null;
        target.imgCall = null;
        target.txtOrderNo = null;
        target.txtItemsNo = null;
        target.txtSubTotal = null;
        target.txtWallet = null;
        target.txtVoucher = null;
        target.txtPayment = null;
        target.itemCycle = null;
        target.progressBar = null;
        target.txtMiddle = null;
    }
}
