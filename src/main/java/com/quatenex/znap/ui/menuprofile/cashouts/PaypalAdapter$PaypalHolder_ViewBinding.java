/*
 * Wires the row views of a PayPal list item into a PaypalAdapter.PaypalHolder and clears them
 * again. It looks up the same three ids as the bank row binding, because PaypalAdapter inflates
 * the same item_bank layout. unbind nulls the fields and throws if called twice.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PaypalAdapter$PaypalHolder_ViewBinding implements Unbinder {
  private PaypalAdapter.PaypalHolder target;

  @UiThread
  public PaypalAdapter$PaypalHolder_ViewBinding(PaypalAdapter.PaypalHolder target, View source) {
    this.target = target;

    // The bank-named ids are reused as they stand; PaypalAdapter puts the email into txtBank.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", ConstraintLayout.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'txtBank'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalAdapter.PaypalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLayout = null;
    target.txtBank = null;
    target.txtAccount = null;
  }
}
