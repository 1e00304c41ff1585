/*
 * Finds the rv_nextweek RecyclerView in the fragment's view and stores it in rvNextweek. unbind
 * clears that field and the stored fragment, and throws if it is called again.
 */
package com.quatenex.znap.ui.nextweekoffer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class NextWeekOfferFragment_ViewBinding implements Unbinder {
  private NextWeekOfferFragment target;

  @UiThread
  public NextWeekOfferFragment_ViewBinding(NextWeekOfferFragment target, View source) {
    this.target = target;

    // Fails with an error naming rvNextweek if the layout lacks that id or the view is not a
    // RecyclerView.
    target.rvNextweek = Utils.findRequiredViewAsType(source, R.id.rv_nextweek, "field 'rvNextweek'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NextWeekOfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNextweek = null;
  }
}
