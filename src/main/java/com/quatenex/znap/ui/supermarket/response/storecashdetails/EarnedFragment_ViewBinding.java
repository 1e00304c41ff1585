/*
 * Puts the RecyclerView with id recycleAll into the fragment's recycleAll field, and unbind sets
 * it back to null.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class EarnedFragment_ViewBinding implements Unbinder {
  private EarnedFragment target;

  @UiThread
  public EarnedFragment_ViewBinding(EarnedFragment target, View source) {
    this.target = target;

    target.recycleAll = Utils.findRequiredViewAsType(source, R.id.recycleAll, "field 'recycleAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.recycleAll = null;
  }
}
