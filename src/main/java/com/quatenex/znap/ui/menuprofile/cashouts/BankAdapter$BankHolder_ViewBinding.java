/*
 * Wires the three views of a bank list row into a BankAdapter.BankHolder and clears them again.
 * The constructor looks up each id under the source view and casts it. unbind nulls the same
 * fields and may run only once per binding.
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

public class BankAdapter$BankHolder_ViewBinding implements Unbinder {
  private BankAdapter.BankHolder target;

  @UiThread
  public BankAdapter$BankHolder_ViewBinding(BankAdapter.BankHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, so the row layout must contain all three ids.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", ConstraintLayout.class);
    target.txtBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'txtBank'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txtAccount, "field 'txtAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankAdapter.BankHolder target = this.target;
    // A second unbind ends here, because the first call already set target to null; the state
    // error reports the repeated call instead of passing over it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankLayout = null;
    target.txtBank = null;
    target.txtAccount = null;
  }
}
