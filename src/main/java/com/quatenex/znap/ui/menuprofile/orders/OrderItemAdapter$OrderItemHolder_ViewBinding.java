/*
 * Fills the view fields of OrderItemAdapter.OrderItemHolder from a row view and clears them again
 * in unbind. The holder's ButterKnife.bind call finds this class through the nested class's binary
 * name, which is why the name contains a dollar sign. Each id looked up must exist in the row
 * layout with the stated view type, or the constructor throws.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OrderItemAdapter$OrderItemHolder_ViewBinding implements Unbinder {
    private OrderItemAdapter.OrderItemHolder target;

    @UiThread
    public OrderItemAdapter$OrderItemHolder_ViewBinding(OrderItemAdapter.OrderItemHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtVoucherCount, "field 'txtVoucherCount'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txtQuantity, "field 'txtQuantity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemAdapter.OrderItemHolder target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are null, and binding data into the holder would
        // throw.
        target.cardView = null;
        target.imgLogo = null;
        target.txtStore = null;
        target.txtDate = null;
        target.txtVoucherCount = null;
        target.txtAmount = null;
        target.txtQuantity = null;
    }
}
