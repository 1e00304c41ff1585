/*
 * Assigns the fragment's recyclerView field from the view with id cycleLayout, failing if it is
 * missing or of another type. unbind clears it and throws if called twice.
 */
package com.quatenex.znap.ui.affiliate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AffiliateFragment_ViewBinding implements Unbinder {
  private AffiliateFragment target;

  @UiThread
  public AffiliateFragment_ViewBinding(AffiliateFragment target, View source) {
    this.target = target;

    // The field is named recyclerView but bound to the id cycleLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
