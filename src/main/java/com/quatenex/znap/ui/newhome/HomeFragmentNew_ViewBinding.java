/*
 * Connects the views of the HomeFragmentNew layout to that fragment's fields, and later clears
 * them. The constructor looks up each view by id under the given root view and assigns it to the
 * matching field. unbind sets the same fields to null so the fragment no longer holds the view
 * tree. The constructor must run first. unbind can run only once, because a second call finds the
 * target already cleared and throws.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. A null value here means the bindings have
   * already been released.
   */
  private HomeFragmentNew target;

  /**
   * Every lookup is required. ButterKnife's Utils throws if an id is missing under source or the
   * view is not of the requested class, and the quoted field text goes into that error message.
   * Lookups run in order and stop at the first failure, so the fields before it stay set.
   */
  @UiThread
  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    this.target = target;

    target.txtHello = Utils.findRequiredViewAsType(source, R.id.txtHello, "field 'txtHello'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.imgNotify = Utils.findRequiredViewAsType(source, R.id.imgNotify, "field 'imgNotify'", ImageView.class);
    target.horizontalrecycle = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalrecycle'", RecyclerView.class);
    target.topBanner = Utils.findRequiredViewAsType(source, R.id.recycle_top_banner, "field 'topBanner'", RecyclerView.class);
    target.brandRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_brands, "field 'brandRecycle'", RecyclerView.class);
    target.storeRecycle = Utils.findRequiredViewAsType(source, R.id.recy_stores, "field 'storeRecycle'", RecyclerView.class);
    target.imgAdBanner = Utils.findRequiredViewAsType(source, R.id.imgAdBanner, "field 'imgAdBanner'", ImageView.class);
    target.homeRecycle = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeRecycle'", RecyclerView.class);
    target.bottomRecycle = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomRecycle'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.consSearch = Utils.findRequiredViewAsType(source, R.id.consSearch, "field 'consSearch'", ConstraintLayout.class);
    // txtSearch is bound as a TextView even though the id is edtSearch. An EditText still passes
    // this check because it is a subclass of TextView.
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'txtSearch'", TextView.class);
    // bgView is fetched as a plain View with no class check, so any view type at this id is
    // accepted.
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
    target.verifyCons = Utils.findRequiredViewAsType(source, R.id.verifyCons, "field 'verifyCons'", ConstraintLayout.class);
    target.txtVerify = Utils.findRequiredViewAsType(source, R.id.txtVerify, "field 'txtVerify'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", TextView.class);
    target.rlIinformation = Utils.findRequiredViewAsType(source, R.id.rlInformation, "field 'rlIinformation'", RelativeLayout.class);
    target.infoCycle = Utils.findRequiredViewAsType(source, R.id.infoCycle, "field 'infoCycle'", RecyclerView.class);
  }

  /**
   * The target is copied to a local and the field is cleared before the views are nulled. A
   * repeated call therefore hits the null check and throws IllegalStateException instead of doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor must be nulled here too, or the fragment keeps a
    // reference to a view from the released layout.
    target.txtHello = null;
    target.txtAmount = null;
    target.imgNotify = null;
    target.horizontalrecycle = null;
    target.topBanner = null;
    target.brandRecycle = null;
    target.storeRecycle = null;
    target.imgAdBanner = null;
    target.homeRecycle = null;
    target.bottomRecycle = null;
    target.nestedScrollView = null;
    target.progressBar = null;
    target.consSearch = null;
    target.txtSearch = null;
    target.bgView = null;
    target.verifyCons = null;
    target.txtVerify = null;
    target.btnVerify = null;
    target.rlIinformation = null;
    target.infoCycle = null;
  }
}
