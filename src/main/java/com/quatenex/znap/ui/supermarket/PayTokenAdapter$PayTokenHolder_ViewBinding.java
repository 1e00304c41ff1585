/*
 * Looks up the six views of one token list row by id and stores them in the holder's fields, then
 * clears them in unbind so the holder no longer references the row views. The constructor must run
 * with the row's root view before onBindViewHolder reads any field, and unbind succeeds only once.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PayTokenAdapter$PayTokenHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private PayTokenAdapter.PayTokenHolder target;

    @UiThread
    public PayTokenAdapter$PayTokenHolder_ViewBinding(PayTokenAdapter.PayTokenHolder target, View source) {
        this.target = target;

        // Each lookup throws at once, naming the field, if the id is absent from the row layout or
        // the view found has another type.
        target.cardToken = Utils.findRequiredViewAsType(source, R.id.cardToken, "field 'cardToken'", CardView.class);
        target.consLayout = Utils.findRequiredViewAsType(source, R.id.consLayout, "field 'consLayout'", ConstraintLayout.class);
        target.cardBrand = Utils.findRequiredViewAsType(source, R.id.cardBrand, "field 'cardBrand'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.rdBtn, "field 'radioButton'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayTokenAdapter.PayTokenHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardToken = null;
        target.consLayout = null;
        target.cardBrand = null;
        target.cardNumber = null;
        target.cardImage = null;
        target.radioButton = null;
    }
}
