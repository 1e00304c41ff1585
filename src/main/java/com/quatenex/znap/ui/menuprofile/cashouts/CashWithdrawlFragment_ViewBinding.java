/*
 * Wires the 26 views of the cash withdrawal screen into a CashWithdrawlFragment and clears them
 * again. The constructor looks up each id under source and casts it to the field's type. It fails
 * on the first id that is missing or of another class. The views include text and edit fields,
 * three RecyclerViews, image icons, two ConstraintLayout forms with their submit buttons, and a
 * ProgressBar. unbind nulls the same fields in the same order and refuses a second call.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashWithdrawlFragment_ViewBinding implements Unbinder {
  private CashWithdrawlFragment target;

  @UiThread
  public CashWithdrawlFragment_ViewBinding(CashWithdrawlFragment target, View source) {
    this.target = target;

    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.menuCycle = Utils.findRequiredViewAsType(source, R.id.menuCycle, "field 'menuCycle'", RecyclerView.class);
    // The field is drawlayout but the id is R.id.drawLayout. The quoted text names the field, so a
    // failed lookup reports the field and not the id.
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawlayout'", ConstraintLayout.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.imgBank, "field 'imgBank'", ImageView.class);
    target.imgPaypal = Utils.findRequiredViewAsType(source, R.id.imgPaypal, "field 'imgPaypal'", ImageView.class);
    target.bankCycle = Utils.findRequiredViewAsType(source, R.id.bankCycle, "field 'bankCycle'", RecyclerView.class);
    target.paypalCycle = Utils.findRequiredViewAsType(source, R.id.paypalCycle, "field 'paypalCycle'", RecyclerView.class);
    target.txtAddBank = Utils.findRequiredViewAsType(source, R.id.txtAddBank, "field 'txtAddBank'", TextView.class);
    target.bankForm = Utils.findRequiredViewAsType(source, R.id.bankForm, "field 'bankForm'", ConstraintLayout.class);
    // These ids use underscores (edt_bank, edt_account, edt_user_name) while the fields use camel
    // case, so renaming either side means changing this lookup too.
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    // btnBank binds R.id.btn_submit and btnPaypalSubmit below binds R.id.btn_submit1. The two
    // submit buttons are told apart only by these ids.
    target.btnBank = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnBank'", Button.class);
    target.txtPaypal = Utils.findRequiredViewAsType(source, R.id.txtPaypal, "field 'txtPaypal'", TextView.class);
    target.txtAddPaypal = Utils.findRequiredViewAsType(source, R.id.txtAddPaypal, "field 'txtAddPaypal'", TextView.class);
    target.paypalForm = Utils.findRequiredViewAsType(source, R.id.paypalForm, "field 'paypalForm'", ConstraintLayout.class);
    // The email input binds R.id.edt_email, whose name differs from the field edtPaypalEmail.
    target.edtPaypalEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtPaypalEmail'", EditText.class);
    target.btnPaypalSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit1, "field 'btnPaypalSubmit'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // These bankLayout and paypalLayout fields belong to the fragment and its own layout. They are
    // separate from the bankLayout row field in the adapters' holders.
    target.bankLayout = Utils.findRequiredViewAsType(source, R.id.bankLayout, "field 'bankLayout'", ConstraintLayout.class);
    target.paypalLayout = Utils.findRequiredViewAsType(source, R.id.paypalLayout, "field 'paypalLayout'", ConstraintLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.imgClose1 = Utils.findRequiredViewAsType(source, R.id.imgClose1, "field 'imgClose1'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawlFragment target = this.target;
    // Guards against a repeated unbind: the first call nulled this.target, so calling it again
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so after this line the binding no longer
    // refers to the fragment.
    this.target = null;

    target.txtAmount = null;
    target.edtAmount = null;
    target.menuCycle = null;
    target.drawlayout = null;
    target.imgBank = null;
    target.imgPaypal = null;
    target.bankCycle = null;
    target.paypalCycle = null;
    target.txtAddBank = null;
    target.bankForm = null;
    target.edtBank = null;
    target.edtAccount = null;
    target.edtUserName = null;
    target.btnBank = null;
    target.txtPaypal = null;
    target.txtAddPaypal = null;
    target.paypalForm = null;
    target.edtPaypalEmail = null;
    target.btnPaypalSubmit = null;
    target.imgBack = null;
    target.txtHead = null;
    target.bankLayout = null;
    target.paypalLayout = null;
    target.imgClose = null;
    target.imgClose1 = null;
    target.progressBar = null;
  }
}
