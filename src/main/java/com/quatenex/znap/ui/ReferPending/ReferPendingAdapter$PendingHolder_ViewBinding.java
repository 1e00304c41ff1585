/*
 * Assigns a pending-referral row's three text views to the holder's fields by id, failing at once
 * if one is missing. unbind clears the three fields and may be called only once.
 */
package com.quatenex.znap.ui.ReferPending;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ReferPendingAdapter$PendingHolder_ViewBinding implements Unbinder {
  private ReferPendingAdapter.PendingHolder target;

  @UiThread
  public ReferPendingAdapter$PendingHolder_ViewBinding(ReferPendingAdapter.PendingHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferPendingAdapter.PendingHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvRemind = null;
  }
}
