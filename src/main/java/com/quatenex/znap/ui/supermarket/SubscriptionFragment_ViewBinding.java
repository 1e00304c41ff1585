/*
 * Connects the views of a SubscriptionFragment's layout to the fragment's fields and clears those
 * fields again. The constructor finds each view under source by layout id and stores it in the
 * fragment. unbind() marks the binding cleared, then sets the same fields to null so the fragment
 * no longer holds the views. A view added to only one of the two methods is either never assigned
 * or left referenced after unbinding.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenex.znap.R;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment being bound. It is set to null by unbind(), and a second unbind() checks
   * for that null.
   */
  private SubscriptionFragment target;

  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    // Field names and ids do not always match: imgBack reads R.id.imgBack1, and several fields
    // below do the same. When editing the layout, search by the id shown, not by the field name.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack1, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    // If the view with id edtAmount is not an EditText, the lookup fails at bind time with an
    // exception that names the field.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    target.chkBalance = Utils.findRequiredViewAsType(source, R.id.chkBalance, "field 'chkBalance'", CheckBox.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtZnap = Utils.findRequiredViewAsType(source, R.id.txtZnap, "field 'txtZnap'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    // txtPayByWallet is bound to txtAedAmount and txtAmountToPaid to txtAedAmount2, while
    // txtAedAmount4 keeps its own name. Renaming an id means changing only the R.id reference
    // here.
    target.txtPayByWallet = Utils.findRequiredViewAsType(source, R.id.txtAedAmount, "field 'txtPayByWallet'", TextView.class);
    target.txtAmountToPaid = Utils.findRequiredViewAsType(source, R.id.txtAedAmount2, "field 'txtAmountToPaid'", TextView.class);
    target.txtAedAmount4 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount4, "field 'txtAedAmount4'", TextView.class);
    target.txtSubCash = Utils.findRequiredViewAsType(source, R.id.txtSubCash, "field 'txtSubCash'", TextView.class);
    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtBillAmount, "field 'txtBillAmount'", TextView.class);
    // view1 and view2 use the untyped lookup, so they only have to exist and stay plain View
    // fields.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.consBill = Utils.findRequiredViewAsType(source, R.id.consBill, "field 'consBill'", ConstraintLayout.class);
    target.consZnap = Utils.findRequiredViewAsType(source, R.id.consZnap, "field 'consZnap'", ConstraintLayout.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'txtTerms'", TextView.class);
    // cardAddNew is a CardView even though its id is txtAddNew, so the layout element with that id
    // must be a CardView.
    target.cardAddNew = Utils.findRequiredViewAsType(source, R.id.txtAddNew, "field 'cardAddNew'", CardView.class);
    // getTxtBillAmount is a field, not a method. It is bound to R.id.txtAmount and is separate
    // from txtBillAmount above.
    target.getTxtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'getTxtBillAmount'", TextView.class);
    target.txtAedHead = Utils.findRequiredViewAsType(source, R.id.txtAedHead, "field 'txtAedHead'", TextView.class);
    target.txtEnter = Utils.findRequiredViewAsType(source, R.id.txtEnter, "field 'txtEnter'", TextView.class);
    target.giftCons = Utils.findRequiredViewAsType(source, R.id.giftCons, "field 'giftCons'", ConstraintLayout.class);
    target.consPromo = Utils.findRequiredViewAsType(source, R.id.consPromo, "field 'consPromo'", ConstraintLayout.class);
    target.imgPromo = Utils.findRequiredViewAsType(source, R.id.imgPromo, "field 'imgPromo'", ImageView.class);
    target.txtPromo = Utils.findRequiredViewAsType(source, R.id.txtPromo, "field 'txtPromo'", TextView.class);
    // The layout declares this id spelled as closoPromo.
    target.imgClosePromo = Utils.findRequiredViewAsType(source, R.id.closoPromo, "field 'imgClosePromo'", ImageView.class);
    target.tvPromo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'tvPromo'", TextView.class);
    // viewWarn is untyped like view1, so any view class with that id satisfies it.
    target.viewWarn = Utils.findRequiredView(source, R.id.viewWarn, "field 'viewWarn'");
    // The view with id imgInfo must be a LottieAnimationView from the Lottie library or a subclass
    // of it, not a plain ImageView.
    target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", LottieAnimationView.class);
    target.consWarning = Utils.findRequiredViewAsType(source, R.id.consWarning, "field 'consWarning'", ConstraintLayout.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txtWarn, "field 'txtWarn'", TextView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
    target.txtCash4 = Utils.findRequiredViewAsType(source, R.id.txtCash4, "field 'txtCash4'", TextView.class);
    target.rlCashReward = Utils.findRequiredViewAsType(source, R.id.rlCashReward, "field 'rlCashReward'", RelativeLayout.class);
    target.txtReward = Utils.findRequiredViewAsType(source, R.id.txtReward, "field 'txtReward'", TextView.class);
    // txtRewardAmt is bound to R.id.txtAedAmountRew.
    target.txtRewardAmt = Utils.findRequiredViewAsType(source, R.id.txtAedAmountRew, "field 'txtRewardAmt'", TextView.class);
    target.linearCash = Utils.findRequiredViewAsType(source, R.id.linearCash, "field 'linearCash'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind() finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment drops one of the fragment's references to its views, so they are not kept
    // alive through the fragment after unbinding.
    target.imgBack = null;
    target.txtResult = null;
    target.imgLogo = null;
    target.edtAmount = null;
    target.chkBalance = null;
    target.txtBalance = null;
    target.txtZnap = null;
    target.progressBar = null;
    target.txtName = null;
    target.txtPayByWallet = null;
    target.txtAmountToPaid = null;
    target.txtAedAmount4 = null;
    target.txtSubCash = null;
    target.txtProceed = null;
    target.webView = null;
    target.txtBillAmount = null;
    target.view1 = null;
    target.view2 = null;
    target.consBill = null;
    target.consZnap = null;
    target.txtTerms = null;
    target.cardAddNew = null;
    target.getTxtBillAmount = null;
    target.txtAedHead = null;
    target.txtEnter = null;
    target.giftCons = null;
    target.consPromo = null;
    target.imgPromo = null;
    target.txtPromo = null;
    target.imgClosePromo = null;
    target.tvPromo = null;
    target.viewWarn = null;
    target.imgInfo = null;
    target.consWarning = null;
    target.txtWarn = null;
    target.txtMore = null;
    target.txtCash4 = null;
    target.rlCashReward = null;
    target.txtReward = null;
    target.txtRewardAmt = null;
    target.linearCash = null;
  }
}
