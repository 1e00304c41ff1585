/*
 * Binds the twenty-three view fields of a TransPayDetailFragment from its inflated layout and
 * clears them again. The constructor finds each view by id and stores it in the matching field.
 * unbind nulls every one and drops the fragment reference, so a binding can be cleared only once.
 * Several fields read from ids with other names, such as txtHead into txtResult and txtVouchCash
 * into txtSecondRow.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class TransPayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null after unbind, which makes a second unbind throw.
   */
  private TransPayDetailFragment target;

  @UiThread
  public TransPayDetailFragment_ViewBinding(TransPayDetailFragment target, View source) {
    // Every lookup below is required. A missing id, or a view of another type, ends the
    // constructor with an exception naming the field, so source must contain all twenty-three ids.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtResult'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtReference = Utils.findRequiredViewAsType(source, R.id.txtReference, "field 'txtReference'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtBill = Utils.findRequiredViewAsType(source, R.id.txtBill, "field 'txtBill'", TextView.class);
    target.txtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtBillAmount, "field 'txtBillAmount'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txtVoucher, "field 'txtVoucher'", TextView.class);
    target.txtWallet = Utils.findRequiredViewAsType(source, R.id.txtWallet, "field 'txtWallet'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txtPayment, "field 'txtPayment'", TextView.class);
    target.txtCashback = Utils.findRequiredViewAsType(source, R.id.txtCashback, "field 'txtCashback'", TextView.class);
    target.txtOfferType = Utils.findRequiredViewAsType(source, R.id.txtOfferType, "field 'txtOfferType'", TextView.class);
    target.voucherRow = Utils.findRequiredViewAsType(source, R.id.voucherRow, "field 'voucherRow'", TableRow.class);
    target.cashbackRow = Utils.findRequiredViewAsType(source, R.id.cashbackRow, "field 'cashbackRow'", TableRow.class);
    target.txtCashEarned = Utils.findRequiredViewAsType(source, R.id.cashEarned, "field 'txtCashEarned'", TextView.class);
    target.stCashRow = Utils.findRequiredViewAsType(source, R.id.stCashRow, "field 'stCashRow'", TableRow.class);
    // voucherLine is declared as a plain View, so no type check or cast is requested for it.
    target.voucherLine = Utils.findRequiredView(source, R.id.voucherLine, "field 'voucherLine'");
    target.txtSecondRow = Utils.findRequiredViewAsType(source, R.id.txtVouchCash, "field 'txtSecondRow'", TextView.class);
    target.txtStCashEarned = Utils.findRequiredViewAsType(source, R.id.stcashEarned, "field 'txtStCashEarned'", TextView.class);
    target.txtStCashback = Utils.findRequiredViewAsType(source, R.id.stCashback, "field 'txtStCashback'", TextView.class);
    target.txtHelp = Utils.findRequiredViewAsType(source, R.id.txtHelp, "field 'txtHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPayDetailFragment target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling each field lets the views be freed while the fragment object itself may still be
    // kept.
    target.imgBack = null;
    target.txtResult = null;
    target.progressBar = null;
    target.imgLogo = null;
    target.txtReference = null;
    target.txtDate = null;
    target.txtBill = null;
    target.txtBillAmount = null;
    target.txtStore = null;
    target.txtVoucher = null;
    target.txtWallet = null;
    target.txtPayment = null;
    target.txtCashback = null;
    target.txtOfferType = null;
    target.voucherRow = null;
    target.cashbackRow = null;
    target.txtCashEarned = null;
    target.stCashRow = null;
    target.voucherLine = null;
    target.txtSecondRow = null;
    target.txtStCashEarned = null;
    target.txtStCashback = null;
    target.txtHelp = null;
  }
}
