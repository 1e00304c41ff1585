/*
 * Connects a PaymentFragment to the views of its layout: the constructor looks up each view by
 * resource id and assigns it to the fragment's matching field, and unbind sets each of those
 * fields back to null. The fragment's fields are valid only between these two calls, so code that
 * touches them must run after binding and before unbind. Several fields are filled from ids whose
 * names differ from the field names, so the id, not the field name, decides which on-screen view a
 * field refers to.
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

public class PaymentFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind clears it first, so a repeated unbind is
     * rejected rather than run twice.
     */
    private PaymentFragment target;

    @UiThread
    public PaymentFragment_ViewBinding(PaymentFragment target, View source) {
        this.target = target;

        // Lookups run in this order, so the first missing id in the list is the one reported when
        // binding fails.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // txtResult is the view with id txtHead, not an id named after the field.
        target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtResult'", TextView.class);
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
        // The amount fields map onto numbered ids: txtPayByWallet to txtAedAmount, txtPayByVoucher
        // to txtAedAmount1 and txtAmountToPaid to txtAedAmount2, while txtAedAmount3 keeps a
        // matching id.
        target.txtPayByWallet = Utils.findRequiredViewAsType(source, R.id.txtAedAmount, "field 'txtPayByWallet'", TextView.class);
        target.txtPayByVoucher = Utils.findRequiredViewAsType(source, R.id.txtAedAmount1, "field 'txtPayByVoucher'", TextView.class);
        target.txtAmountToPaid = Utils.findRequiredViewAsType(source, R.id.txtAedAmount2, "field 'txtAmountToPaid'", TextView.class);
        target.txtAedAmount3 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount3, "field 'txtAedAmount3'", TextView.class);
        target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
        // webView is found like the other views; binding does no setup on it.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.txtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtBillAmount, "field 'txtBillAmount'", TextView.class);
        // view1, view2 and viewWarn use the untyped lookup, so they only need to exist and may be
        // any View subclass.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.consBill = Utils.findRequiredViewAsType(source, R.id.consBill, "field 'consBill'", ConstraintLayout.class);
        target.consZnap = Utils.findRequiredViewAsType(source, R.id.consZnap, "field 'consZnap'", ConstraintLayout.class);
        target.consVoucher = Utils.findRequiredViewAsType(source, R.id.consVoucher, "field 'consVoucher'", ConstraintLayout.class);
        target.txtVouBalance = Utils.findRequiredViewAsType(source, R.id.txtVouBalance, "field 'txtVouBalance'", TextView.class);
        // txtTerms is id terms, and cardAddNew is the view with id txtAddNew, which must therefore
        // be a CardView in the layout despite its text-style name.
        target.txtTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'txtTerms'", TextView.class);
        target.cardAddNew = Utils.findRequiredViewAsType(source, R.id.txtAddNew, "field 'cardAddNew'", CardView.class);
        // getTxtBillAmount holds id txtAmount, a different view from txtBillAmount above, which
        // holds id txtBillAmount.
        target.getTxtBillAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'getTxtBillAmount'", TextView.class);
        target.txtAedHead = Utils.findRequiredViewAsType(source, R.id.txtAedHead, "field 'txtAedHead'", TextView.class);
        target.txtEnter = Utils.findRequiredViewAsType(source, R.id.txtEnter, "field 'txtEnter'", TextView.class);
        target.giftCons = Utils.findRequiredViewAsType(source, R.id.giftCons, "field 'giftCons'", ConstraintLayout.class);
        target.txtVouchProceed = Utils.findRequiredViewAsType(source, R.id.txtVouchProceed, "field 'txtVouchProceed'", TextView.class);
        // txtSendGift comes from id txtGiftSend.
        target.txtSendGift = Utils.findRequiredViewAsType(source, R.id.txtGiftSend, "field 'txtSendGift'", TextView.class);
        target.consPromo = Utils.findRequiredViewAsType(source, R.id.consPromo, "field 'consPromo'", ConstraintLayout.class);
        target.txtPromo = Utils.findRequiredViewAsType(source, R.id.txtPromo, "field 'txtPromo'", TextView.class);
        target.txtPromoSub = Utils.findRequiredViewAsType(source, R.id.txtPromoSub, "field 'txtPromoSub'", TextView.class);
        // imgClosePromoOld reads id closoPromo and tvPromo reads tv_promo; these spellings must
        // match the layout ids exactly or binding throws.
        target.imgClosePromoOld = Utils.findRequiredViewAsType(source, R.id.closoPromo, "field 'imgClosePromoOld'", ImageView.class);
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.tvPromo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'tvPromo'", TextView.class);
        target.consCash = Utils.findRequiredViewAsType(source, R.id.consCash, "field 'consCash'", ConstraintLayout.class);
        target.consZnapCash = Utils.findRequiredViewAsType(source, R.id.consZnapCash, "field 'consZnapCash'", ConstraintLayout.class);
        // txtCash3 is bound to id txtCash, while txtCash4 and txtAedAmount4 match their ids.
        target.txtCash3 = Utils.findRequiredViewAsType(source, R.id.txtCash, "field 'txtCash3'", TextView.class);
        target.txtCash4 = Utils.findRequiredViewAsType(source, R.id.txtCash4, "field 'txtCash4'", TextView.class);
        target.txtAedAmount4 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount4, "field 'txtAedAmount4'", TextView.class);
        target.rlCashReward = Utils.findRequiredViewAsType(source, R.id.rlCashReward, "field 'rlCashReward'", RelativeLayout.class);
        target.txtReward = Utils.findRequiredViewAsType(source, R.id.txtReward, "field 'txtReward'", TextView.class);
        // txtRewardAmt is id txtAedAmountRew.
        target.txtRewardAmt = Utils.findRequiredViewAsType(source, R.id.txtAedAmountRew, "field 'txtRewardAmt'", TextView.class);
        target.linearCash = Utils.findRequiredViewAsType(source, R.id.linearCash, "field 'linearCash'", LinearLayout.class);
        target.viewWarn = Utils.findRequiredView(source, R.id.viewWarn, "field 'viewWarn'");
        // imgInfo must be a LottieAnimationView in the layout, not a plain ImageView, or the typed
        // lookup throws.
        target.imgInfo = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgInfo'", LottieAnimationView.class);
        target.consWarning = Utils.findRequiredViewAsType(source, R.id.consWarning, "field 'consWarning'", ConstraintLayout.class);
        target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txtWarn, "field 'txtWarn'", TextView.class);
        target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the nulling below still
        // reaches the fragment after this binding lets go of it.
        PaymentFragment target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a field added to one list must be
        // added to the other, or it would keep its view after unbind.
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
        target.txtProceed = null;
        target.webView = null;
        target.txtBillAmount = null;
        target.view1 = null;
        target.view2 = null;
        target.consBill = null;
        target.consZnap = null;
        target.consVoucher = null;
        target.txtVouBalance = null;
        target.txtTerms = null;
        target.cardAddNew = null;
        target.getTxtBillAmount = null;
        target.txtAedHead = null;
        target.txtEnter = null;
        target.giftCons = null;
        target.txtVouchProceed = null;
        target.txtSendGift = null;
        target.consPromo = null;
        target.txtPromo = null;
        target.txtPromoSub = null;
        target.imgClosePromoOld = null;
        target.imgArrow = null;
        target.tvPromo = null;
        target.consCash = null;
        target.consZnapCash = null;
        target.txtCash3 = null;
        target.txtCash4 = null;
        target.txtAedAmount4 = null;
        target.rlCashReward = null;
        target.txtReward = null;
        target.txtRewardAmt = null;
        target.linearCash = null;
        target.viewWarn = null;
        target.imgInfo = null;
        target.consWarning = null;
        target.txtWarn = null;
        target.txtMore = null;
    }
}
