/*
 * Binds the views of a ZnapayFragment layout to the fragment's fields and later releases them. The
 * constructor takes an already inflated view hierarchy and looks up each view by its resource id.
 * It casts the view to the type the field expects and writes it straight into the fragment.
 * `unbind` reverses this by clearing every field and dropping its own reference to the fragment.
 * The constructor must run before the fragment touches any of these fields. `unbind` may run only
 * once per binding.
 */
package com.quatenex.znap.ui.supermarket.newpaystyle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ZnapayFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind`. A null value marks the bindings as
   * already cleared.
   */
  private ZnapayFragment target;

  /**
   * Each lookup fails fast if the id is missing from `source` or if the view has another type. The
   * quoted field description is the label ButterKnife puts in that error message.
   */
  @UiThread
  public ZnapayFragment_ViewBinding(ZnapayFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.chkBalance = Utils.findRequiredViewAsType(source, R.id.chkBalance, "field 'chkBalance'", CheckBox.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.chkVoucher = Utils.findRequiredViewAsType(source, R.id.chkVoucher, "field 'chkVoucher'", CheckBox.class);
    target.txtZnap = Utils.findRequiredViewAsType(source, R.id.txtZnap, "field 'txtZnap'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txtVoucher, "field 'txtVoucher'", TextView.class);
    // These three fields do not share names with their ids. `txtAedAmount` fills `txtPayByWallet`,
    // `txtAedAmount1` fills `txtPayByVoucher`, and `txtAedAmount2` fills `txtAmountToPaid`.
    // Renaming either the layout id or the field means changing this line to match, or binding
    // fails.
    target.txtPayByWallet = Utils.findRequiredViewAsType(source, R.id.txtAedAmount, "field 'txtPayByWallet'", TextView.class);
    target.txtPayByVoucher = Utils.findRequiredViewAsType(source, R.id.txtAedAmount1, "field 'txtPayByVoucher'", TextView.class);
    target.txtAmountToPaid = Utils.findRequiredViewAsType(source, R.id.txtAedAmount2, "field 'txtAmountToPaid'", TextView.class);
    target.txtAedAmount3 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount3, "field 'txtAedAmount3'", TextView.class);
    target.txtSubCash = Utils.findRequiredViewAsType(source, R.id.txtSubCash, "field 'txtSubCash'", TextView.class);
    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtBillAmount, "field 'txtBillAmount'", TextView.class);
    // `findRequiredView` does no cast, so `view1` and `view2` receive the view as a plain `View`.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.consBill = Utils.findRequiredViewAsType(source, R.id.consBill, "field 'consBill'", ConstraintLayout.class);
    target.consVoucher = Utils.findRequiredViewAsType(source, R.id.consVoucher, "field 'consVoucher'", ConstraintLayout.class);
    target.txtEnter = Utils.findRequiredViewAsType(source, R.id.txtEnter, "field 'txtEnter'", TextView.class);
    target.txtVouBalance = Utils.findRequiredViewAsType(source, R.id.txtVouBalance, "field 'txtVouBalance'", TextView.class);
    // `txtTerms` comes from `R.id.terms`. `cardAddNew` comes from `R.id.txtAddNew` and is cast to
    // `CardView`, so that id must be a `CardView` in the layout even though its name suggests a
    // text view.
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'txtTerms'", TextView.class);
    target.cardAddNew = Utils.findRequiredViewAsType(source, R.id.txtAddNew, "field 'cardAddNew'", CardView.class);
  }

  /**
   * `unbind` checks first, then clears `this.target`, then nulls the views. A second call
   * therefore throws instead of silently running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZnapayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view reference means the fragment no longer holds onto the destroyed view
    // hierarchy.
    target.imgBack = null;
    target.txtResult = null;
    target.imgLogo = null;
    target.edtAmount = null;
    target.chkBalance = null;
    target.txtBalance = null;
    target.chkVoucher = null;
    target.txtZnap = null;
    target.progressBar = null;
    target.txtName = null;
    target.txtLocation = null;
    target.txtVoucher = null;
    target.txtPayByWallet = null;
    target.txtPayByVoucher = null;
    target.txtAmountToPaid = null;
    target.txtAedAmount3 = null;
    target.txtSubCash = null;
    target.txtProceed = null;
    target.webView = null;
    target.txtBillAmount = null;
    target.view1 = null;
    target.view2 = null;
    target.consBill = null;
    target.consVoucher = null;
    target.txtEnter = null;
    target.txtVouBalance = null;
    target.txtTerms = null;
    target.cardAddNew = null;
  }
}
