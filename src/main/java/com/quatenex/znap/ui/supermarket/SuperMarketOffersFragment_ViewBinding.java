/*
 * Wires ten view fields of SuperMarketOffersFragment to views found by id in the fragment's root
 * view, and clears them on unbind. Each lookup checks both that the view exists and its class, so
 * the layout ids and view types must match the fields. Several ids differ from the field names:
 * rv_offer_list feeds rvOfferList, bannerlist feeds banner, my_toolbar feeds toolbar and
 * btmImglayout feeds bottomLayout. unbind may be called only once; a second call throws.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.KKViewPager;

public class SuperMarketOffersFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are assigned; it is set to null on unbind so a repeated call can be
   * detected.
   */
  private SuperMarketOffersFragment target;

  @UiThread
  public SuperMarketOffersFragment_ViewBinding(SuperMarketOffersFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    target.rvNextWeekList = Utils.findRequiredViewAsType(source, R.id.rv_next_week, "field 'rvNextWeekList'", RecyclerView.class);
    target.tvNextWeek = Utils.findRequiredViewAsType(source, R.id.tv_next_week, "field 'tvNextWeek'", TextView.class);
    // The view at bannerlist must be a KKViewPager, or the lookup fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.bannerlist, "field 'banner'", KKViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'bottomLayout'", LinearLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketOffersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind hits the check
    // above.
    this.target = null;

    // Nulling every field stops the fragment from holding views after its layout is torn down.
    target.imgBack = null;
    target.txtResult = null;
    target.rvOfferList = null;
    target.rvNextWeekList = null;
    target.tvNextWeek = null;
    target.banner = null;
    target.toolbar = null;
    target.nestedScrollView = null;
    target.bottomLayout = null;
    target.swipeView = null;
  }
}
