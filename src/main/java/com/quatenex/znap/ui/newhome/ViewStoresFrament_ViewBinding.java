/*
 * Connects a ViewStoresFrament to its layout. The constructor looks up five views inside the given
 * root and stores each one in a field of the fragment. unbind later clears those same fields.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ViewStoresFrament_ViewBinding implements Unbinder {
  private ViewStoresFrament target;

  @UiThread
  public ViewStoresFrament_ViewBinding(ViewStoresFrament target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvStoreList'", RecyclerView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewStoresFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the exception above instead of nulling the
    // fields again.
    this.target = null;

    target.imgBack = null;
    target.rvStoreList = null;
    target.txtResult = null;
    target.horizontalView = null;
    target.txtHead = null;
  }
}
