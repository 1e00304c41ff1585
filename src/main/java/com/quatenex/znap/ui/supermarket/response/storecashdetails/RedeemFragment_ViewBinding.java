/*
 * Binds the RecyclerView under id recycleAll into the fragment's recycleAll field, and unbind
 * releases it.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class RedeemFragment_ViewBinding implements Unbinder {
  private RedeemFragment target;

  @UiThread
  public RedeemFragment_ViewBinding(RedeemFragment target, View source) {
    this.target = target;

    target.recycleAll = Utils.findRequiredViewAsType(source, R.id.recycleAll, "field 'recycleAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes the binding single-use, so any further unbind call throws.
    this.target = null;

    target.recycleAll = null;
  }
}
