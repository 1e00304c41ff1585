/*
 * Looks up the three views by id under a root view, which defaults to the activity's decor view,
 * and assigns them to the activity's package-visible fields, while unbind sets them back to null.
 * findRequiredViewAsType fails, quoting the field name, when a view is missing or has the wrong
 * type, so these ids must stay in the layout. A second unbind call throws IllegalStateException
 * because the first call clears the target.
 */
package com.quatenex.znap.ui.cashbacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackListActivity_ViewBinding implements Unbinder {
  private CashBackListActivity target;

  @UiThread
  public CashBackListActivity_ViewBinding(CashBackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBackListActivity_ViewBinding(CashBackListActivity target, View source) {
    this.target = target;

    target.tvGotIt = Utils.findRequiredViewAsType(source, R.id.tv_ok_got, "field 'tvGotIt'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgReceipt = Utils.findRequiredViewAsType(source, R.id.imageView15, "field 'imgReceipt'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGotIt = null;
    target.imgBack = null;
    target.imgReceipt = null;
  }
}
