/*
 * Binds the refer-a-friend screen's cashback list text view into its activity and clears it again
 * on unbind. The single-argument constructor searches the window's decor view, so it must run
 * after the activity has set its content view.
 */
package com.quatenex.znap.ui.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ReferFriendActivity_ViewBinding implements Unbinder {
  private ReferFriendActivity target;

  @UiThread
  public ReferFriendActivity_ViewBinding(ReferFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferFriendActivity_ViewBinding(ReferFriendActivity target, View source) {
    this.target = target;

    target.tvCashbackList = Utils.findRequiredViewAsType(source, R.id.tv_cashback_list, "field 'tvCashbackList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferFriendActivity target = this.target;
    // A second unbind call fails here instead of silently nulling a target that is already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCashbackList = null;
  }
}
