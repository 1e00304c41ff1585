/*
 * Fills CashFragment's recycleAll field with the RecyclerView found under source, and unbind sets
 * it back to null. Construct it once the layout is inflated. Unbind may run only once: a second
 * call finds target already null and throws.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashFragment_ViewBinding implements Unbinder {
  private CashFragment target;

  @UiThread
  public CashFragment_ViewBinding(CashFragment target, View source) {
    this.target = target;

    target.recycleAll = Utils.findRequiredViewAsType(source, R.id.recycleAll, "field 'recycleAll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAll = null;
  }
}
