/*
 * Stores the RecyclerView found under recycleAll into the fragment's recycleAll field, and unbind
 * clears it again.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  @UiThread
  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.recycleAll = Utils.findRequiredViewAsType(source, R.id.recycleAll, "field 'recycleAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // The binding can be cleared only once, and a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAll = null;
  }
}
