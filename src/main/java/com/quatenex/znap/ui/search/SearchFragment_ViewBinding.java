/*
 * Connects SearchFragment's view fields to the inflated layout and later clears them under
 * ButterKnife's Unbinder contract. The constructor looks up each id in the source view and casts
 * the result to the field's type, failing with the quoted field name if a view is missing or of
 * another type. unbind nulls every field and then the stored target.
 */
package com.quatenex.znap.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.searchRecycle, "field 'searchRecycle'", RecyclerView.class);
    target.horizontalrecycle = Utils.findRequiredViewAsType(source, R.id.recycle_horizon, "field 'horizontalrecycle'", RecyclerView.class);
    target.popSearchRecycle = Utils.findRequiredViewAsType(source, R.id.pop_search_list, "field 'popSearchRecycle'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.txtNoOffers1 = Utils.findRequiredViewAsType(source, R.id.txtNooffers1, "field 'txtNoOffers1'", TextView.class);
    target.txtNoOffers2 = Utils.findRequiredViewAsType(source, R.id.txtNooffers2, "field 'txtNoOffers2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // The check comes before anything is cleared, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchRecycle = null;
    target.horizontalrecycle = null;
    target.popSearchRecycle = null;
    target.toolbar = null;
    target.imgBack = null;
    target.nestedScrollView = null;
    target.txtNoOffers1 = null;
    target.txtNoOffers2 = null;
  }
}
