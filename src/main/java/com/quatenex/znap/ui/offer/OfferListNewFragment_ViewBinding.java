/*
 * Uses Butter Knife to bind three views of OfferListNewFragment from its root view and to null
 * them on unbind. It follows the same pattern as OfferListFragment's binding: lookups on the UI
 * thread, and a single allowed unbind.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OfferListNewFragment_ViewBinding implements Unbinder {
  private OfferListNewFragment target;

  @UiThread
  public OfferListNewFragment_ViewBinding(OfferListNewFragment target, View source) {
    this.target = target;

    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    // The btmImglayout id that OfferListFragment binds to bottomLayout is bound here to a field
    // named btmLayout.
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'btmLayout'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListNewFragment target = this.target;
    // Throws if unbind has already run, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfferList = null;
    target.btmLayout = null;
    target.swipeView = null;
  }
}
