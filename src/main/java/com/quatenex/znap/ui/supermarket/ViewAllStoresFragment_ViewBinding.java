/*
 * Copies each bound view of ViewAllStoresFragment from its inflated layout into the matching
 * field, and clears those fields again on unbind.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ViewAllStoresFragment_ViewBinding implements Unbinder {
  private ViewAllStoresFragment target;

  @UiThread
  public ViewAllStoresFragment_ViewBinding(ViewAllStoresFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws with the named
    // field in the message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.rvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvBrandList'", RecyclerView.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
    target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    target.edtSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'edtSearchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllStoresFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtHead = null;
    target.imgHead = null;
    target.rvBrandList = null;
    target.horizontalView = null;
    target.txtAll = null;
    target.edtSearchView = null;
    target.progressBar = null;
  }
}
