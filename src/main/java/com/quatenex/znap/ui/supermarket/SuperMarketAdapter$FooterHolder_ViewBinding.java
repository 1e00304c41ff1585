/*
 * Connects a FooterHolder to its row view by looking up the bottom LinearLayout by id, and later
 * clears that reference. unbind must follow the constructor exactly once.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SuperMarketAdapter$FooterHolder_ViewBinding implements Unbinder {
  private SuperMarketAdapter.FooterHolder target;

  @UiThread
  public SuperMarketAdapter$FooterHolder_ViewBinding(SuperMarketAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming btmLayout if source lacks the id or the view found is not a
    // LinearLayout.
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'btmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btmLayout = null;
  }
}
