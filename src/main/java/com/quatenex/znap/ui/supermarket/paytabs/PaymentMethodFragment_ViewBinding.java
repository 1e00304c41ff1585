/*
 * Binds the views of PaymentMethodFragment to its fields in the Butter Knife style. The
 * constructor looks up each view by id in the fragment's inflated root and assigns it to the
 * matching field, and unbind sets those same fields back to null. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type, so the constructor must run after the layout
 * holding every listed id has been inflated. A field added here must also be cleared in unbind, or
 * the fragment keeps a view reference after unbinding.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PaymentMethodFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until the first unbind. Null marks the bindings as already
     * cleared.
     */
    private PaymentMethodFragment target;

    @UiThread
    public PaymentMethodFragment_ViewBinding(PaymentMethodFragment paymentMethodFragment, View view) {
        this.target = paymentMethodFragment;
        paymentMethodFragment.txtHead = (TextView) Utils.findRequiredViewAsType(view, R.id.txtHead, "field 'txtHead'", TextView.class);
        paymentMethodFragment.txtPay = (TextView) Utils.findRequiredViewAsType(view, R.id.txtPay, "field 'txtPay'", TextView.class);
        paymentMethodFragment.txtStored = (TextView) Utils.findRequiredViewAsType(view, R.id.txtStored, "field 'txtStored'", TextView.class);
        paymentMethodFragment.txtStoredAmt = (TextView) Utils.findRequiredViewAsType(view, R.id.txtStoredAmt, "field 'txtStoredAmt'", TextView.class);
        paymentMethodFragment.imgBack = (ImageView) Utils.findRequiredViewAsType(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // The field is cardsCycle but the layout id is saveCardsCycle, so renaming either one
        // needs this line to change as well.
        paymentMethodFragment.cardsCycle = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.saveCardsCycle, "field 'cardsCycle'", RecyclerView.class);
        paymentMethodFragment.cardPay = (CardView) Utils.findRequiredViewAsType(view, R.id.cardPay, "field 'cardPay'", CardView.class);
        paymentMethodFragment.cardCashStore = (CardView) Utils.findRequiredViewAsType(view, R.id.cardCashStore, "field 'cardCashStore'", CardView.class);
        paymentMethodFragment.consPay = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.consPay, "field 'consPay'", ConstraintLayout.class);
        paymentMethodFragment.consCashStore = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.consCashStore, "field 'consCashStore'", ConstraintLayout.class);
        paymentMethodFragment.cardNew = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.cardNew, "field 'cardNew'", LinearLayout.class);
        paymentMethodFragment.edtAddress = (EditText) Utils.findRequiredViewAsType(view, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        paymentMethodFragment.edtState = (EditText) Utils.findRequiredViewAsType(view, R.id.edtState, "field 'edtState'", EditText.class);
        paymentMethodFragment.edtCity = (EditText) Utils.findRequiredViewAsType(view, R.id.edtCity, "field 'edtCity'", EditText.class);
        paymentMethodFragment.rdPayBtn = (RadioButton) Utils.findRequiredViewAsType(view, R.id.rdPayBtn, "field 'rdPayBtn'", RadioButton.class);
        paymentMethodFragment.rdCashBtn = (RadioButton) Utils.findRequiredViewAsType(view, R.id.rdCashBtn, "field 'rdCashBtn'", RadioButton.class);
        // spinState is bound alongside the free-text edtState, so the layout must contain both
        // views even if only one of them is shown.
        paymentMethodFragment.spinState = (Spinner) Utils.findRequiredViewAsType(view, R.id.spinState, "field 'spinState'", Spinner.class);
        paymentMethodFragment.btnSave = (Button) Utils.findRequiredViewAsType(view, R.id.btnSave, "field 'btnSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after target has been set to
        // null.
        PaymentMethodFragment paymentMethodFragment = this.target;
        if (paymentMethodFragment != null) {
            // target is cleared first, so a second call to unbind finds null and throws instead of
            // silently clearing the fields again.
            this.target = null;
            paymentMethodFragment.txtHead = null;
            paymentMethodFragment.txtPay = null;
            paymentMethodFragment.txtStored = null;
            paymentMethodFragment.txtStoredAmt = null;
            paymentMethodFragment.imgBack = null;
            paymentMethodFragment.cardsCycle = null;
            paymentMethodFragment.cardPay = null;
            paymentMethodFragment.cardCashStore = null;
            paymentMethodFragment.consPay = null;
            paymentMethodFragment.consCashStore = null;
            paymentMethodFragment.cardNew = null;
            paymentMethodFragment.edtAddress = null;
            paymentMethodFragment.edtState = null;
            paymentMethodFragment.edtCity = null;
            paymentMethodFragment.rdPayBtn = null;
            paymentMethodFragment.rdCashBtn = null;
            paymentMethodFragment.spinState = null;
            paymentMethodFragment.btnSave = null;
            return;
        }
        // Calling unbind twice is treated as a lifecycle error rather than ignored.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
