/*
 * Connects a StoreDetailFragment to the views of an inflated layout and later lets go of them,
 * implementing ButterKnife's Unbinder. The constructor walks a fixed list of resource ids. For
 * each one it finds the view under the given source view, checks it against the declared widget
 * type, and stores it straight into a field of the fragment, so those fields must be visible from
 * this package. unbind reverses that by nulling the same fields and dropping the fragment
 * reference. The two methods share only the target field: binding sets it, the first unbind clears
 * it, and any later unbind is refused.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.KKViewPager;

/**
 * Whoever creates this object must keep it to call unbind later, since nothing else here clears
 * the fragment's view fields.
 */
public class StoreDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled in; it is non-null from construction until the first unbind,
   * and its null state is what marks the bindings as already cleared.
   */
  private StoreDetailFragment target;

  /**
   * Marked for the UI thread because it reads views. Every lookup searches within source, and each
   * uses the required form of the lookup, so all ids listed below have to exist under that view.
   */
  @UiThread
  public StoreDetailFragment_ViewBinding(StoreDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id and checks it against the given class. When the
    // id is absent or the view has another type, it throws an IllegalStateException whose message
    // includes the quoted description, here "field 'nestedScrollView'", which names the field
    // involved. The id need not match the field name: this field uses nestedScroll.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    // bannerList is bound with the project's KKViewPager class, so the layout element with id
    // bannerList must be that class or a subclass, or the type check fails at bind time.
    target.bannerList = Utils.findRequiredViewAsType(source, R.id.bannerList, "field 'bannerList'", KKViewPager.class);
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    // The four action containers callView, directionView, shareView and favView are bound as
    // RelativeLayout. Changing their layout type means changing the class here and the field types
    // in the fragment together.
    target.callView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'callView'", RelativeLayout.class);
    target.directionView = Utils.findRequiredViewAsType(source, R.id.directionView, "field 'directionView'", RelativeLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.shareView, "field 'shareView'", RelativeLayout.class);
    target.favView = Utils.findRequiredViewAsType(source, R.id.favView, "field 'favView'", RelativeLayout.class);
    // The app bar is looked up by main_appbar, one of several ids whose spelling differs from its
    // field. Renaming an id in the layout means editing the id constant here, not the field.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.offersRecycle = Utils.findRequiredViewAsType(source, R.id.offersRecycle, "field 'offersRecycle'", RecyclerView.class);
    // Despite its name, webView receives the view with id webView checked as a TextView. The
    // layout must declare a TextView there, and the fragment can use only TextView methods on it;
    // payTerms further down is the field bound to a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TextView.class);
    target.consView2 = Utils.findRequiredViewAsType(source, R.id.consView2, "field 'consView2'", ConstraintLayout.class);
    target.imgRedeemLogo = Utils.findRequiredViewAsType(source, R.id.imgRedeemLogo, "field 'imgRedeemLogo'", ImageView.class);
    target.txtRedeem = Utils.findRequiredViewAsType(source, R.id.txtRedeem, "field 'txtRedeem'", TextView.class);
    target.txtBtnRedeem = Utils.findRequiredViewAsType(source, R.id.btnRedeem, "field 'txtBtnRedeem'", TextView.class);
    // imgCall is read from imgPhone. Likewise imgLike comes from imgFav, txtBranchCount from
    // txtBranch, and txtBtnRedeem above from btnRedeem, so searching the layout by field name will
    // not find these views.
    target.imgCall = Utils.findRequiredViewAsType(source, R.id.imgPhone, "field 'imgCall'", ImageView.class);
    target.imgDirection = Utils.findRequiredViewAsType(source, R.id.imgDirection, "field 'imgDirection'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgFav, "field 'imgLike'", ImageView.class);
    target.txtBranchCount = Utils.findRequiredViewAsType(source, R.id.txtBranch, "field 'txtBranchCount'", TextView.class);
    target.starCons = Utils.findRequiredViewAsType(source, R.id.starCons, "field 'starCons'", ConstraintLayout.class);
    target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtRateNow = Utils.findRequiredViewAsType(source, R.id.txtRateNow, "field 'txtRateNow'", TextView.class);
    target.prgFav = Utils.findRequiredViewAsType(source, R.id.prgFav, "field 'prgFav'", ProgressBar.class);
    target.commentsRecycle = Utils.findRequiredViewAsType(source, R.id.commentRecycle, "field 'commentsRecycle'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtImage = Utils.findRequiredViewAsType(source, R.id.txtImage, "field 'txtImage'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolbar'", Toolbar.class);
    target.consBillUpload = Utils.findRequiredViewAsType(source, R.id.consBillUpload, "field 'consBillUpload'", ConstraintLayout.class);
    target.imgBillLogo = Utils.findRequiredViewAsType(source, R.id.imgBillLogo, "field 'imgBillLogo'", ImageView.class);
    target.txtSubBill = Utils.findRequiredViewAsType(source, R.id.txtSubBill, "field 'txtSubBill'", TextView.class);
    target.txtBillRedeeem = Utils.findRequiredViewAsType(source, R.id.btnBillRedeem, "field 'txtBillRedeeem'", TextView.class);
    // findRequiredView returns a plain View with no type check, so these five fields accept any
    // widget. The numbered ids view1 to view5 are stored as branchView, btnView, redeemView,
    // aboutView and billView, and this list is where that mapping is written down.
    target.branchView = Utils.findRequiredView(source, R.id.view1, "field 'branchView'");
    target.btnView = Utils.findRequiredView(source, R.id.view2, "field 'btnView'");
    target.redeemView = Utils.findRequiredView(source, R.id.view3, "field 'redeemView'");
    target.aboutView = Utils.findRequiredView(source, R.id.view4, "field 'aboutView'");
    target.billView = Utils.findRequiredView(source, R.id.view5, "field 'billView'");
    // txtStoreCash is bound from the id txtEarnings.
    target.txtStoreCash = Utils.findRequiredViewAsType(source, R.id.txtEarnings, "field 'txtStoreCash'", TextView.class);
    target.consStoreCash = Utils.findRequiredViewAsType(source, R.id.consStoreCash, "field 'consStoreCash'", ConstraintLayout.class);
    target.consPay = Utils.findRequiredViewAsType(source, R.id.consPay, "field 'consPay'", ConstraintLayout.class);
    target.imgPayLogo = Utils.findRequiredViewAsType(source, R.id.imgPayLogo, "field 'imgPayLogo'", ImageView.class);
    target.payCycle = Utils.findRequiredViewAsType(source, R.id.payCycle, "field 'payCycle'", RecyclerView.class);
    target.txtSubPay = Utils.findRequiredViewAsType(source, R.id.txtSubPay, "field 'txtSubPay'", TextView.class);
    target.txtPayBtn = Utils.findRequiredViewAsType(source, R.id.btnPayRedeem, "field 'txtPayBtn'", TextView.class);
    // view6 to view9 follow the same untyped pattern and map, in order, to payLine, paytermsLine,
    // vouchLine and vouchtermsLine.
    target.payLine = Utils.findRequiredView(source, R.id.view6, "field 'payLine'");
    target.consPayTerms = Utils.findRequiredViewAsType(source, R.id.consPayTerms, "field 'consPayTerms'", ConstraintLayout.class);
    target.txtPayTerms = Utils.findRequiredViewAsType(source, R.id.txtPayTerms, "field 'txtPayTerms'", TextView.class);
    // payTerms is the one field bound as an android WebView, from the id payTerms.
    target.payTerms = Utils.findRequiredViewAsType(source, R.id.payTerms, "field 'payTerms'", WebView.class);
    target.paytermsLine = Utils.findRequiredView(source, R.id.view7, "field 'paytermsLine'");
    target.consVoucher = Utils.findRequiredViewAsType(source, R.id.consVoucher, "field 'consVoucher'", ConstraintLayout.class);
    target.imgVouchLogo = Utils.findRequiredViewAsType(source, R.id.imgVouchLogo, "field 'imgVouchLogo'", ImageView.class);
    target.vouchCycle = Utils.findRequiredViewAsType(source, R.id.vouchCycle, "field 'vouchCycle'", RecyclerView.class);
    target.txtSubVouch = Utils.findRequiredViewAsType(source, R.id.txtSubVouch, "field 'txtSubVouch'", TextView.class);
    target.txtVouchBtn = Utils.findRequiredViewAsType(source, R.id.btnVouchRedeem, "field 'txtVouchBtn'", TextView.class);
    target.vouchLine = Utils.findRequiredView(source, R.id.view8, "field 'vouchLine'");
    target.consVouchTerms = Utils.findRequiredViewAsType(source, R.id.consVouchTerms, "field 'consVouchTerms'", ConstraintLayout.class);
    target.txtVouchTerms = Utils.findRequiredViewAsType(source, R.id.txtVouchTerms, "field 'txtVouchTerms'", TextView.class);
    target.vouchtermsLine = Utils.findRequiredView(source, R.id.view9, "field 'vouchtermsLine'");
    // view10 to view13 keep their id as the field name and are bound untyped.
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view11 = Utils.findRequiredView(source, R.id.view11, "field 'view11'");
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.view13 = Utils.findRequiredView(source, R.id.view13, "field 'view13'");
    target.consMembers = Utils.findRequiredViewAsType(source, R.id.consMembers, "field 'consMembers'", ConstraintLayout.class);
    target.imgMemLogo = Utils.findRequiredViewAsType(source, R.id.imgMemLogo, "field 'imgMemLogo'", ImageView.class);
    target.imgsubsLogo = Utils.findRequiredViewAsType(source, R.id.imgsubsLogo, "field 'imgsubsLogo'", ImageView.class);
    target.txtMemHow = Utils.findRequiredViewAsType(source, R.id.txtMemHow, "field 'txtMemHow'", TextView.class);
    // txtSubsHow comes from the lower-case id txtsubsHow.
    target.txtSubsHow = Utils.findRequiredViewAsType(source, R.id.txtsubsHow, "field 'txtSubsHow'", TextView.class);
    target.txtSubMem = Utils.findRequiredViewAsType(source, R.id.txtSubMem, "field 'txtSubMem'", TextView.class);
    target.txtSubsubs = Utils.findRequiredViewAsType(source, R.id.txtSubsubs, "field 'txtSubsubs'", TextView.class);
    target.txtBtmMemRedeem = Utils.findRequiredViewAsType(source, R.id.btnMemRedeem, "field 'txtBtmMemRedeem'", TextView.class);
    target.txtBtnsubsRedeeem = Utils.findRequiredViewAsType(source, R.id.btnsubsRedeem, "field 'txtBtnsubsRedeeem'", TextView.class);
    // memberCycle and subsCycle are read from the ids memberycle and subsycle, which differ from
    // the field names by a letter; that exact spelling must stay in sync with the layout.
    target.memberCycle = Utils.findRequiredViewAsType(source, R.id.memberycle, "field 'memberCycle'", RecyclerView.class);
    target.subsCycle = Utils.findRequiredViewAsType(source, R.id.subsycle, "field 'subsCycle'", RecyclerView.class);
    target.consMemTerms = Utils.findRequiredViewAsType(source, R.id.consMemTerms, "field 'consMemTerms'", ConstraintLayout.class);
    target.txtMemTerms = Utils.findRequiredViewAsType(source, R.id.txtMemTerms, "field 'txtMemTerms'", TextView.class);
    target.txtSubsTerms = Utils.findRequiredViewAsType(source, R.id.txtSubsTerms, "field 'txtSubsTerms'", TextView.class);
    target.consSubscription = Utils.findRequiredViewAsType(source, R.id.consSubscription, "field 'consSubscription'", ConstraintLayout.class);
    target.consSubsTerms = Utils.findRequiredViewAsType(source, R.id.consSubsTerms, "field 'consSubsTerms'", ConstraintLayout.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.txtValidity, "field 'txtValidity'", TextView.class);
    target.txtValTerms = Utils.findRequiredViewAsType(source, R.id.txtValTerms, "field 'txtValTerms'", TextView.class);
    target.txtGeneral = Utils.findRequiredViewAsType(source, R.id.txtGeneral, "field 'txtGeneral'", TextView.class);
    target.txtGenTerms = Utils.findRequiredViewAsType(source, R.id.txtGenTerms, "field 'txtGenTerms'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtStTerms = Utils.findRequiredViewAsType(source, R.id.txtStTerms, "field 'txtStTerms'", TextView.class);
    target.txtReviews = Utils.findRequiredViewAsType(source, R.id.txtReviews, "field 'txtReviews'", TextView.class);
    target.txtGeneral2 = Utils.findRequiredViewAsType(source, R.id.txtGeneral2, "field 'txtGeneral2'", TextView.class);
    target.txtGeneral3 = Utils.findRequiredViewAsType(source, R.id.txtGeneral3, "field 'txtGeneral3'", TextView.class);
    target.txtGenTerms2 = Utils.findRequiredViewAsType(source, R.id.txtGenTerms2, "field 'txtGenTerms2'", TextView.class);
    target.txtGenTerms3 = Utils.findRequiredViewAsType(source, R.id.txtGenTerms3, "field 'txtGenTerms3'", TextView.class);
    target.txtStore2 = Utils.findRequiredViewAsType(source, R.id.txtStore2, "field 'txtStore2'", TextView.class);
    target.txtStore3 = Utils.findRequiredViewAsType(source, R.id.txtStore3, "field 'txtStore3'", TextView.class);
    target.txtStTerms2 = Utils.findRequiredViewAsType(source, R.id.txtStTerms2, "field 'txtStTerms2'", TextView.class);
    target.txtStTerms3 = Utils.findRequiredViewAsType(source, R.id.txtStTerms3, "field 'txtStTerms3'", TextView.class);
    target.txtValidity2 = Utils.findRequiredViewAsType(source, R.id.txtValidity2, "field 'txtValidity2'", TextView.class);
    target.txtValidity3 = Utils.findRequiredViewAsType(source, R.id.txtValidity3, "field 'txtValidity3'", TextView.class);
    target.txtValTerms2 = Utils.findRequiredViewAsType(source, R.id.txtValTerms2, "field 'txtValTerms2'", TextView.class);
    target.txtValTerms3 = Utils.findRequiredViewAsType(source, R.id.txtValTerms3, "field 'txtValTerms3'", TextView.class);
    target.memTermsLayout = Utils.findRequiredViewAsType(source, R.id.memTermsLayout, "field 'memTermsLayout'", ConstraintLayout.class);
    target.subsTermsLayout = Utils.findRequiredViewAsType(source, R.id.subsTermsLayout, "field 'subsTermsLayout'", ConstraintLayout.class);
    target.vouchTermsLayout = Utils.findRequiredViewAsType(source, R.id.vouchTermsLayout, "field 'vouchTermsLayout'", ConstraintLayout.class);
    // The terms text views come in numbered groups. txtValidity, txtGeneral and txtStore, each
    // with its Terms partner, appear without a suffix and with suffixes 1, 2 and 3, and each is
    // bound to the id of the same name. Because every one is a TextView, swapping two suffixes
    // binds the wrong block with no error.
    target.txtValidity1 = Utils.findRequiredViewAsType(source, R.id.txtValidity1, "field 'txtValidity1'", TextView.class);
    target.txtValTerms1 = Utils.findRequiredViewAsType(source, R.id.txtValTerms1, "field 'txtValTerms1'", TextView.class);
    target.txtGeneral1 = Utils.findRequiredViewAsType(source, R.id.txtGeneral1, "field 'txtGeneral1'", TextView.class);
    target.txtGenTerms1 = Utils.findRequiredViewAsType(source, R.id.txtGenTerms1, "field 'txtGenTerms1'", TextView.class);
    target.txtStore1 = Utils.findRequiredViewAsType(source, R.id.txtStore1, "field 'txtStore1'", TextView.class);
    target.txtStTerms1 = Utils.findRequiredViewAsType(source, R.id.txtStTerms1, "field 'txtStTerms1'", TextView.class);
    // prgStore and prgFav are the only ProgressBar fields.
    target.prgStore = Utils.findRequiredViewAsType(source, R.id.prgStore, "field 'prgStore'", ProgressBar.class);
    target.consBogo = Utils.findRequiredViewAsType(source, R.id.consBogo, "field 'consBogo'", ConstraintLayout.class);
    target.imgBogoLogo = Utils.findRequiredViewAsType(source, R.id.imgBogoLogo, "field 'imgBogoLogo'", ImageView.class);
    target.txtBogoHead = Utils.findRequiredViewAsType(source, R.id.txtBogoHead, "field 'txtBogoHead'", TextView.class);
    target.txtBogo = Utils.findRequiredViewAsType(source, R.id.txtBogo, "field 'txtBogo'", TextView.class);
    target.txtBtnBogo = Utils.findRequiredViewAsType(source, R.id.btnBogo, "field 'txtBtnBogo'", TextView.class);
    target.txtPayHow = Utils.findRequiredViewAsType(source, R.id.txtPayHow, "field 'txtPayHow'", TextView.class);
    // Lookups run in this fixed order and stop at the first failure. An exception leaves the
    // earlier fields set and the later ones untouched, and since construction fails, no Unbinder
    // is returned to clear them.
    target.txtVouchHow = Utils.findRequiredViewAsType(source, R.id.txtVouchHow, "field 'txtVouchHow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method keeps a
    // handle on the fragment after this object has let go of it.
    StoreDetailFragment target = this.target;
    // A second call finds target null and throws IllegalStateException instead of doing nothing,
    // so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the fragment, and any later
    // unbind hits the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order, so the fragment stops
    // referencing the views of its layout. A field added to or removed from the constructor must
    // be added to or removed from this list too, or a view stays referenced after unbinding.
    target.nestedScrollView = null;
    target.bannerList = null;
    target.imgBanner = null;
    target.txtName = null;
    target.txtSub = null;
    target.callView = null;
    target.directionView = null;
    target.shareView = null;
    target.favView = null;
    target.appBarLayout = null;
    target.offersRecycle = null;
    // Nulling clears only the fragment's reference; it does not detach or destroy any view. Code
    // in the fragment that reads these fields after unbind sees null.
    target.webView = null;
    target.consView2 = null;
    target.imgRedeemLogo = null;
    target.txtRedeem = null;
    target.txtBtnRedeem = null;
    target.imgCall = null;
    target.imgDirection = null;
    target.imgShare = null;
    target.imgLike = null;
    target.txtBranchCount = null;
    target.starCons = null;
    target.txtRating = null;
    target.ratingBar = null;
    target.txtRateNow = null;
    target.prgFav = null;
    target.commentsRecycle = null;
    target.imgLogo = null;
    target.txtImage = null;
    target.toolbar = null;
    target.consBillUpload = null;
    target.imgBillLogo = null;
    target.txtSubBill = null;
    target.txtBillRedeeem = null;
    target.branchView = null;
    target.btnView = null;
    target.redeemView = null;
    target.aboutView = null;
    target.billView = null;
    target.txtStoreCash = null;
    target.consStoreCash = null;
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
    target.view10 = null;
    target.view11 = null;
    target.view12 = null;
    target.view13 = null;
    target.consMembers = null;
    target.imgMemLogo = null;
    target.imgsubsLogo = null;
    target.txtMemHow = null;
    target.txtSubsHow = null;
    target.txtSubMem = null;
    target.txtSubsubs = null;
    target.txtBtmMemRedeem = null;
    target.txtBtnsubsRedeeem = null;
    target.memberCycle = null;
    target.subsCycle = null;
    target.consMemTerms = null;
    target.txtMemTerms = null;
    target.txtSubsTerms = null;
    target.consSubscription = null;
    target.consSubsTerms = null;
    target.txtValidity = null;
    target.txtValTerms = null;
    target.txtGeneral = null;
    target.txtGenTerms = null;
    target.txtStore = null;
    target.txtStTerms = null;
    target.txtReviews = null;
    target.txtGeneral2 = null;
    target.txtGeneral3 = null;
    target.txtGenTerms2 = null;
    target.txtGenTerms3 = null;
    target.txtStore2 = null;
    target.txtStore3 = null;
    target.txtStTerms2 = null;
    target.txtStTerms3 = null;
    target.txtValidity2 = null;
    target.txtValidity3 = null;
    target.txtValTerms2 = null;
    target.txtValTerms3 = null;
    target.memTermsLayout = null;
    target.subsTermsLayout = null;
    target.vouchTermsLayout = null;
    target.txtValidity1 = null;
    target.txtValTerms1 = null;
    target.txtGeneral1 = null;
    target.txtGenTerms1 = null;
    target.txtStore1 = null;
    target.txtStTerms1 = null;
    target.prgStore = null;
    target.consBogo = null;
    target.imgBogoLogo = null;
    target.txtBogoHead = null;
    target.txtBogo = null;
    target.txtBtnBogo = null;
    target.txtPayHow = null;
    // Last field cleared. This binding is now spent, and binding the fragment again takes a new
    // instance, since the constructor simply reassigns every field.
    target.txtVouchHow = null;
  }
}
