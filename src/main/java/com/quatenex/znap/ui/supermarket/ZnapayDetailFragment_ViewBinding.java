/*
 * Connects each view field of ZnapayDetailFragment to a view found by resource id in an inflated
 * layout, and later releases those references. The constructor performs every lookup at once, so
 * the layout passed as source must hold all the ids listed, or binding fails at the first one
 * missing. The target field is the only state the two methods share: the constructor sets it, and
 * unbind clears it before nulling the fragment's fields, which lets a second unbind call be
 * detected. Construction is annotated for the UI thread, and overrides of unbind must call it.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ZnapayDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is non-null from construction until unbind and null afterwards,
   * which is the flag unbind checks.
   */
  private ZnapayDetailFragment target;

  /**
   * Each findRequiredViewAsType call looks the id up under source and casts the result to the
   * given class. If the view is absent or of another type it throws, and the quoted text names the
   * field in that error, so a failure can be traced to the fragment field rather than only to the
   * id.
   */
  @UiThread
  public ZnapayDetailFragment_ViewBinding(ZnapayDetailFragment target, View source) {
    this.target = target;

    // Field names and ids do not always match: nestedScrollView reads R.id.nestedScroll, imgCall
    // reads R.id.imgPhone, imgLike reads R.id.imgFav, and the txtBtn fields read btn ids. Renaming
    // an id in the layout must be mirrored in these lookups, not in the field names.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'callView'", RelativeLayout.class);
    target.directionView = Utils.findRequiredViewAsType(source, R.id.directionView, "field 'directionView'", RelativeLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", RelativeLayout.class);
    target.favView = Utils.findRequiredViewAsType(source, R.id.favView, "field 'favView'", RelativeLayout.class);
    target.offersRecycle = Utils.findRequiredViewAsType(source, R.id.offersRecycle, "field 'offersRecycle'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TextView.class);
    target.consView2 = Utils.findRequiredViewAsType(source, R.id.consView2, "field 'consView2'", ConstraintLayout.class);
    target.imgRedeemLogo = Utils.findRequiredViewAsType(source, R.id.imgRedeemLogo, "field 'imgRedeemLogo'", ImageView.class);
    target.txtRedeem = Utils.findRequiredViewAsType(source, R.id.txtRedeem, "field 'txtRedeem'", TextView.class);
    target.txtBtnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'txtBtnRedeem'", TextView.class);
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgPhone, "field 'imgCall'", ImageView.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.imgDirection, "field 'imgDirection'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgLike'", ImageView.class);
    target.prgFav = Utils.findRequiredViewAsType(source, R.id.prgFav, "field 'prgFav'", ProgressBar.class);
    target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.commentRecycle, "field 'commentsRecycle'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.consBillUpload = Utils.findRequiredViewAsType(source, R.id.consBillUpload, "field 'consBillUpload'", ConstraintLayout.class);
    target.imgBillLogo = Utils.findRequiredViewAsType(source, R.id.imgBillLogo, "field 'imgBillLogo'", ImageView.class);
    target.txtSubBill = Utils.findRequiredViewAsType(source, R.id.txtSubBill, "field 'txtSubBill'", TextView.class);
    target.txtBillRedeeem = Utils.findRequiredViewAsType(source, R.id.btnBillRedeem, "field 'txtBillRedeeem'", TextView.class);
    // findRequiredView applies no cast, so these fields receive plain View objects; the numbered
    // ids view1 to view5 map in order to branchView, btnView, redeemView, aboutView and billView.
    target.branchView = Utils.findRequiredView(source, R.id.view1, "field 'branchView'");
    target.btnView = Utils.findRequiredView(source, R.id.view2, "field 'btnView'");
    target.redeemView = Utils.findRequiredView(source, R.id.view3, "field 'redeemView'");
    target.aboutView = Utils.findRequiredView(source, R.id.view4, "field 'aboutView'");
    target.billView = Utils.findRequiredView(source, R.id.view5, "field 'billView'");
    target.consPay = Utils.findRequiredViewAsType(source, R.id.consPay, "field 'consPay'", ConstraintLayout.class);
    target.imgPayLogo = Utils.findRequiredViewAsType(source, R.id.imgPayLogo, "field 'imgPayLogo'", ImageView.class);
    target.payCycle = Utils.findRequiredViewAsType(source, R.id.payCycle, "field 'payCycle'", RecyclerView.class);
    target.txtSubPay = Utils.findRequiredViewAsType(source, R.id.txtSubPay, "field 'txtSubPay'", TextView.class);
    target.txtPayBtn = Utils.findRequiredViewAsType(source, R.id.btnPayRedeem, "field 'txtPayBtn'", TextView.class);
    // Same untyped lookup: view6 becomes payLine, and view7 below becomes paytermsLine.
    target.payLine = Utils.findRequiredView(source, R.id.view6, "field 'payLine'");
    target.consPayTerms = Utils.findRequiredViewAsType(source, R.id.consPayTerms, "field 'consPayTerms'", ConstraintLayout.class);
    target.txtPayTerms = Utils.findRequiredViewAsType(source, R.id.txtPayTerms, "field 'txtPayTerms'", TextView.class);
    target.payTerms = Utils.findRequiredViewAsType(source, R.id.payTerms, "field 'payTerms'", WebView.class);
    target.paytermsLine = Utils.findRequiredView(source, R.id.view7, "field 'paytermsLine'");
    target.consVoucher = Utils.findRequiredViewAsType(source, R.id.consVoucher, "field 'consVoucher'", ConstraintLayout.class);
    target.imgVouchLogo = Utils.findRequiredViewAsType(source, R.id.imgVouchLogo, "field 'imgVouchLogo'", ImageView.class);
    target.vouchCycle = Utils.findRequiredViewAsType(source, R.id.vouchCycle, "field 'vouchCycle'", RecyclerView.class);
    target.txtSubVouch = Utils.findRequiredViewAsType(source, R.id.txtSubVouch, "field 'txtSubVouch'", TextView.class);
    target.txtVouchBtn = Utils.findRequiredViewAsType(source, R.id.btnVouchRedeem, "field 'txtVouchBtn'", TextView.class);
    // view8 and view9 follow the same untyped pattern for the voucher lines.
    target.vouchLine = Utils.findRequiredView(source, R.id.view8, "field 'vouchLine'");
    target.consVouchTerms = Utils.findRequiredViewAsType(source, R.id.consVouchTerms, "field 'consVouchTerms'", ConstraintLayout.class);
    target.txtVouchTerms = Utils.findRequiredViewAsType(source, R.id.txtVouchTerms, "field 'txtVouchTerms'", TextView.class);
    target.vouchtermsLine = Utils.findRequiredView(source, R.id.view9, "field 'vouchtermsLine'");
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txtValidity, "field 'txtValidity'", TextView.class);
    target.txtValTerms = Utils.findRequiredViewAsType(source, R.id.txtValTerms, "field 'txtValTerms'", TextView.class);
    target.txtGeneral = Utils.findRequiredViewAsType(source, R.id.txtGeneral, "field 'txtGeneral'", TextView.class);
    target.txtGenTerms = Utils.findRequiredViewAsType(source, R.id.txtGenTerms, "field 'txtGenTerms'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtStTerms = Utils.findRequiredViewAsType(source, R.id.txtStTerms, "field 'txtStTerms'", TextView.class);
    target.vouchTermsLayout = Utils.findRequiredViewAsType(source, R.id.vouchTermsLayout, "field 'vouchTermsLayout'", ConstraintLayout.class);
    // The fields ending in 1 form a second, separate group of validity, general and store terms
    // views with their own ids; they are bound independently of the unsuffixed group above, so
    // both groups must exist in the layout.
    target.txtValidity1 = Utils.findRequiredViewAsType(source, R.id.txtValidity1, "field 'txtValidity1'", TextView.class);
    target.txtValTerms1 = Utils.findRequiredViewAsType(source, R.id.txtValTerms1, "field 'txtValTerms1'", TextView.class);
    target.txtGeneral1 = Utils.findRequiredViewAsType(source, R.id.txtGeneral1, "field 'txtGeneral1'", TextView.class);
    target.txtGenTerms1 = Utils.findRequiredViewAsType(source, R.id.txtGenTerms1, "field 'txtGenTerms1'", TextView.class);
    target.txtStore1 = Utils.findRequiredViewAsType(source, R.id.txtStore1, "field 'txtStore1'", TextView.class);
    target.txtStTerms1 = Utils.findRequiredViewAsType(source, R.id.txtStTerms1, "field 'txtStTerms1'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  /**
   * Releases the view references so the fragment no longer holds views after its layout is gone.
   * The local copy of target is taken and the field nulled before any clearing; a second call then
   * finds null and throws IllegalStateException with the message Bindings already cleared, so
   * callers must unbind exactly once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ZnapayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null here; a binding added to the
    // constructor needs a matching line in this list, or that field keeps pointing at the old view
    // after unbind.
    target.nestedScrollView = null;
    target.txtName = null;
    target.callView = null;
    target.directionView = null;
    target.shareView = null;
    target.favView = null;
    target.offersRecycle = null;
    target.webView = null;
    target.consView2 = null;
    target.imgRedeemLogo = null;
    target.txtRedeem = null;
    target.txtBtnRedeem = null;
    target.imgCall = null;
    target.imgDirection = null;
    target.imgShare = null;
    target.imgLike = null;
    target.prgFav = null;
    target.commentsRecycle = null;
    target.imgLogo = null;
    target.consBillUpload = null;
    target.imgBillLogo = null;
    target.txtSubBill = null;
    target.txtBillRedeeem = null;
    target.branchView = null;
    target.btnView = null;
    target.redeemView = null;
    target.aboutView = null;
    target.billView = null;
    target.consPay = null;
    target.imgPayLogo = null;
    target.payCycle = null;
    target.txtSubPay = null;
    target.txtPayBtn = null;
    target.payLine = null;
    target.consPayTerms = null;
    target.txtPayTerms = null;
    target.payTerms = null;
    target.paytermsLine = null;
    target.consVoucher = null;
    target.imgVouchLogo = null;
    target.vouchCycle = null;
    target.txtSubVouch = null;
    target.txtVouchBtn = null;
    target.vouchLine = null;
    target.consVouchTerms = null;
    target.txtVouchTerms = null;
    target.vouchtermsLine = null;
    target.txtValidity = null;
    target.txtValTerms = null;
    target.txtGeneral = null;
    target.txtGenTerms = null;
    target.txtStore = null;
    target.txtStTerms = null;
    target.vouchTermsLayout = null;
    target.txtValidity1 = null;
    target.txtValTerms1 = null;
    target.txtGeneral1 = null;
    target.txtGenTerms1 = null;
    target.txtStore1 = null;
    target.txtStTerms1 = null;
    target.txtHead = null;
    target.imgBack = null;
  }
}
