/*
 * Uses Butter Knife to bind eight views from an inflated layout into OfferListFragment fields, and
 * clears the same fields on unbind. The constructor must run on the UI thread with the layout's
 * root view as source. After that, unbind may succeed only once.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.KKViewPager;

public class OfferListFragment_ViewBinding implements Unbinder {
  private OfferListFragment target;

  @UiThread
  public OfferListFragment_ViewBinding(OfferListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // is not of the given class; the quoted text names the field in that message.
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    target.rvNextWeekList = Utils.findRequiredViewAsType(source, R.id.rv_next_week, "field 'rvNextWeekList'", RecyclerView.class);
    target.txtThatsAll = Utils.findRequiredViewAsType(source, R.id.txtThatsall, "field 'txtThatsAll'", TextView.class);
    target.tvNextWeek = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
    target.bannerlst = Utils.findRequiredViewAsType(source, R.id.bannerlist, "field 'bannerlst'", KKViewPager.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'bottomLayout'", LinearLayout.class);
    target.loadMoreBar = Utils.findRequiredViewAsType(source, R.id.determinateBar, "field 'loadMoreBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call fails at the check
    // above rather than touching the fragment again.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references to views from this
    // layout.
    target.rvOfferList = null;
    target.rvNextWeekList = null;
    target.txtThatsAll = null;
    target.tvNextWeek = null;
    target.bannerlst = null;
    target.swipeView = null;
    target.bottomLayout = null;
    target.loadMoreBar = null;
  }
}
