/*
 * Assigns the six view fields of OrdersAdapter.OrdersHolder from a row view and clears them in
 * unbind. ButterKnife.bind in the holder finds this class by the nested class's binary name. Each
 * lookup throws if the id is missing from the row layout or the view has another type. Unlike the
 * line-item binding there is no txtQuantity lookup, matching the holder's fields.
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

public class OrdersAdapter$OrdersHolder_ViewBinding implements Unbinder {
    private OrdersAdapter.OrdersHolder target;

    @UiThread
    public OrdersAdapter$OrdersHolder_ViewBinding(OrdersAdapter.OrdersHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtVoucherCount, "field 'txtVoucherCount'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersAdapter.OrdersHolder target = this.target;
        // Guards against a second unbind: target is already null once the first call has run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the holder must not be bound to data
        // afterwards.
        target.cardView = null;
        target.imgLogo = null;
        target.txtStore = null;
        target.txtDate = null;
        target.txtVoucherCount = null;
        target.txtAmount = null;
    }
}
