/*
 * Looks up eight views by resource id in a fragment's inflated layout, stores them in fields of
 * the given BrandFragmentNew, and clears those same fields on unbind. The constructor needs the
 * source view to already hold every listed id. Unbind works once per binding; a second call finds
 * the target reference already null and throws.
 */
package com.quatenex.znap.ui.newbrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BrandFragmentNew_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, which marks this binding
   * as spent.
   */
  private BrandFragmentNew target;

  @UiThread
  public BrandFragmentNew_ViewBinding(BrandFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.topRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_top_banner, "field 'topRecycle'", RecyclerView.class);
    target.catRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'catRecycle'", RecyclerView.class);
    target.brandRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_brands, "field 'brandRecycle'", RecyclerView.class);
    // Ids and field names differ here: homeLayout fills homeRecycle and bottomLayout fills
    // bottomRecycle, so both ids must point at RecyclerViews or binding fails.
    target.homeRecycle = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeRecycle'", RecyclerView.class);
    target.bottomRecycle = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomRecycle'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragmentNew target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable so its fields can still be nulled after the
    // shared reference is dropped.
    this.target = null;

    // Nulling each field means the fragment no longer refers to these views once unbound.
    target.topRecycle = null;
    target.catRecycle = null;
    target.brandRecycle = null;
    target.homeRecycle = null;
    target.bottomRecycle = null;
    target.progressBar = null;
    target.imgBack = null;
    target.txtHead = null;
  }
}
