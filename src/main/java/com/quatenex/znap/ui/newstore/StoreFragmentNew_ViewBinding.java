/*
 * Looks up twelve views in the fragment's layout by id and stores them in the fragment's fields,
 * then sets those same fields to null on unbind. The constructor needs the fragment's inflated
 * view as source. unbind works once per instance: it clears target, so a second call throws
 * IllegalStateException instead of clearing the fields again.
 */
package com.quatenex.znap.ui.newstore;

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

public class StoreFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private StoreFragmentNew target;

  @UiThread
  public StoreFragmentNew_ViewBinding(StoreFragmentNew target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's findRequiredViewAsType throws if source has no view
    // with that id or the view is not of the given class, and the quoted field name appears in
    // that error.
    target.topRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_top_banner, "field 'topRecycle'", RecyclerView.class);
    target.catRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_category, "field 'catRecycle'", RecyclerView.class);
    target.txtBrand = Utils.findRequiredViewAsType(source, R.id.txtBrand, "field 'txtBrand'", TextView.class);
    target.brandRecycle = Utils.findRequiredViewAsType(source, R.id.recycle_brands, "field 'brandRecycle'", RecyclerView.class);
    // The ids homeLayout and bottomLayout are cast to RecyclerView, so the views with those ids in
    // the layout must be RecyclerViews or binding fails here.
    target.homeRecycle = Utils.findRequiredViewAsType(source, R.id.homeLayout, "field 'homeRecycle'", RecyclerView.class);
    target.bottomRecycle = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomRecycle'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgReceipt = Utils.findRequiredViewAsType(source, R.id.imgReceipt, "field 'imgReceipt'", ImageView.class);
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.imgVoucher, "field 'imgVoucher'", ImageView.class);
    target.imgZnap = Utils.findRequiredViewAsType(source, R.id.imgZnap, "field 'imgZnap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the null check and all the resets below
    // act on the same fragment.
    StoreFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views; fragment code that reads
    // them after unbind gets null.
    target.topRecycle = null;
    target.catRecycle = null;
    target.txtBrand = null;
    target.brandRecycle = null;
    target.homeRecycle = null;
    target.bottomRecycle = null;
    target.imgBack = null;
    target.txtHead = null;
    target.progressBar = null;
    target.imgReceipt = null;
    target.imgVoucher = null;
    target.imgZnap = null;
  }
}
