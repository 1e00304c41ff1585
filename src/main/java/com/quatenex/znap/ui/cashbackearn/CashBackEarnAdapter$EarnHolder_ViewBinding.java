/*
 * Wires an EarnHolder's two text views from its row view and later releases them. Each binding may
 * be unbound only once.
 */
package com.quatenex.znap.ui.cashbackearn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackEarnAdapter$EarnHolder_ViewBinding implements Unbinder {
  private CashBackEarnAdapter.EarnHolder target;

  @UiThread
  public CashBackEarnAdapter$EarnHolder_ViewBinding(CashBackEarnAdapter.EarnHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the row layout lacks the id, so a
    // renamed id shows up when the row is bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackEarnAdapter.EarnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
  }
}
