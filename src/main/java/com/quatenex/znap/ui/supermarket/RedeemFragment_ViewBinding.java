/*
 * Fills the view fields of a RedeemFragment from its inflated layout, and clears them on unbind.
 * The constructor looks up each view by resource id and assigns it straight into the fragment's
 * package-visible fields, so the fragment can use them only after this runs and not after unbind.
 * Each lookup throws IllegalStateException, naming the field, when the id is missing from the
 * layout or the view has another type. A layout change that drops or retypes any of these views
 * therefore fails at bind time rather than at first use.
 */
package com.quatenex.znap.ui.supermarket;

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

import com.airbnb.lottie.LottieAnimationView;
import com.quatenex.znap.R;

public class RedeemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private RedeemFragment target;

  /**
   * Must run on the main thread, as the annotation declares, since it reads the view hierarchy.
   */
  @UiThread
  public RedeemFragment_ViewBinding(RedeemFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops the constructor and leaves the
    // later fields unassigned.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    // The amount field must be an EditText, and the balance, voucher and store fields below must
    // be CheckBoxes in the layout.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.chkBalance = Utils.findRequiredViewAsType(source, R.id.chkBalance, "field 'chkBalance'", CheckBox.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtStoreBalance = Utils.findRequiredViewAsType(source, R.id.txtStoreBalance, "field 'txtStoreBalance'", TextView.class);
    target.chkVoucher = Utils.findRequiredViewAsType(source, R.id.chkVoucher, "field 'chkVoucher'", CheckBox.class);
    target.chkStore = Utils.findRequiredViewAsType(source, R.id.chkStore, "field 'chkStore'", CheckBox.class);
    target.txtZnap = Utils.findRequiredViewAsType(source, R.id.txtZnap, "field 'txtZnap'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Fields typed ConstraintLayout, here and below, require the views with these ids to be
    // ConstraintLayouts.
    target.consWarning = Utils.findRequiredViewAsType(source, R.id.consWarning, "field 'consWarning'", ConstraintLayout.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txtWarn, "field 'txtWarn'", TextView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txtVoucher, "field 'txtVoucher'", TextView.class);
    // These four fields do not share their ids' names: txtPayByStore comes from txtAedAmount0,
    // txtPayByWallet from txtAedAmount, txtPayByVoucher from txtAedAmount1 and txtAmountToPaid
    // from txtAedAmount2. When editing the layout, follow the ids, not the field names.
    target.txtPayByStore = Utils.findRequiredViewAsType(source, R.id.txtAedAmount0, "field 'txtPayByStore'", TextView.class);
    target.txtPayByWallet = Utils.findRequiredViewAsType(source, R.id.txtAedAmount, "field 'txtPayByWallet'", TextView.class);
    target.txtPayByVoucher = Utils.findRequiredViewAsType(source, R.id.txtAedAmount1, "field 'txtPayByVoucher'", TextView.class);
    target.txtAmountToPaid = Utils.findRequiredViewAsType(source, R.id.txtAedAmount2, "field 'txtAmountToPaid'", TextView.class);
    // Unlike the four fields above, txtAedAmount3 keeps its id's name.
    target.txtAedAmount3 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount3, "field 'txtAedAmount3'", TextView.class);
    target.txtSubCash = Utils.findRequiredViewAsType(source, R.id.txtSubCash, "field 'txtSubCash'", TextView.class);
    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtBillAmount, "field 'txtBillAmount'", TextView.class);
    // view1, view0 and view2 use findRequiredView with no type check, so any View in the layout
    // satisfies them; viewWarn below is bound the same way.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.consBill = Utils.findRequiredViewAsType(source, R.id.consBill, "field 'consBill'", ConstraintLayout.class);
    target.consVoucher = Utils.findRequiredViewAsType(source, R.id.consVoucher, "field 'consVoucher'", ConstraintLayout.class);
    target.consStore = Utils.findRequiredViewAsType(source, R.id.consStore, "field 'consStore'", ConstraintLayout.class);
    target.txtEnter = Utils.findRequiredViewAsType(source, R.id.txtEnter, "field 'txtEnter'", TextView.class);
    target.txtVouBalance = Utils.findRequiredViewAsType(source, R.id.txtVouBalance, "field 'txtVouBalance'", TextView.class);
    // txtTerms comes from id terms and cardAddNew from id txtAddNew. cardAddNew must be a CardView
    // even though its id starts with txt.
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'txtTerms'", TextView.class);
    target.cardAddNew = Utils.findRequiredViewAsType(source, R.id.txtAddNew, "field 'cardAddNew'", CardView.class);
    target.viewWarn = Utils.findRequiredView(source, R.id.viewWarn, "field 'viewWarn'");
    // imgInfo must be a LottieAnimationView from the Lottie library, not a plain ImageView.
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", LottieAnimationView.class);
    target.consZnap = Utils.findRequiredViewAsType(source, R.id.consZnap, "field 'consZnap'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemFragment target = this.target;
    // A second unbind call throws here instead of clearing an already detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above fires on any
    // later call.
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment stops holding the released view
    // hierarchy; a field added to the constructor needs a matching line here.
    target.imgBack = null;
    target.txtResult = null;
    target.imgLogo = null;
    target.edtAmount = null;
    target.chkBalance = null;
    target.txtBalance = null;
    target.txtStore = null;
    target.txtStoreBalance = null;
    target.chkVoucher = null;
    target.chkStore = null;
    target.txtZnap = null;
    target.progressBar = null;
    target.consWarning = null;
    target.txtWarn = null;
    target.txtMore = null;
    target.txtName = null;
    target.txtVoucher = null;
    target.txtPayByStore = null;
    target.txtPayByWallet = null;
    target.txtPayByVoucher = null;
    target.txtAmountToPaid = null;
    target.txtAedAmount3 = null;
    target.txtSubCash = null;
    target.txtProceed = null;
    target.webView = null;
    target.txtBillAmount = null;
    target.view1 = null;
    target.view0 = null;
    target.view2 = null;
    target.consBill = null;
    target.consVoucher = null;
    target.consStore = null;
    target.txtEnter = null;
    target.txtVouBalance = null;
    target.txtTerms = null;
    target.cardAddNew = null;
    target.viewWarn = null;
    target.imgInfo = null;
    target.consZnap = null;
  }
}
