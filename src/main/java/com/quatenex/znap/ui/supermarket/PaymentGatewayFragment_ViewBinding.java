/*
 * Fills the fragment's approve, reject and back view fields from its layout by id and nulls them
 * again in unbind; the click listeners set in onViewCreated depend on these fields being set
 * first.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PaymentGatewayFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a second unbind throws instead of running again.
     */
    private PaymentGatewayFragment target;

    @UiThread
    public PaymentGatewayFragment_ViewBinding(PaymentGatewayFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type aborts binding with an exception naming the field.
        target.txtApproved = Utils.findRequiredViewAsType(source, R.id.txtApproved, "field 'txtApproved'", TextView.class);
        target.txtReject = Utils.findRequiredViewAsType(source, R.id.txtReject, "field 'txtReject'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentGatewayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtApproved = null;
        target.txtReject = null;
        target.imgBack = null;
    }
}
