/*
 * Binds the views of SearchCatFragment's layout into its fields: the back and header images, the
 * heading text, the offer RecyclerView, its SwipeRefreshLayout and a bottom layout. The
 * constructor needs all six ids in the source view. unbind nulls the same fields so the fragment
 * stops referencing them, and calling it twice throws.
 */
package com.quatenex.znap.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SearchCatFragment_ViewBinding implements Unbinder {
  private SearchCatFragment target;

  @UiThread
  public SearchCatFragment_ViewBinding(SearchCatFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.rvOfferList = Utils.findRequiredViewAsType(source, R.id.rv_offer_list, "field 'rvOfferList'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeRefreshLayout.class);
    // The view id btmImglayout is stored in the field bottomLayout. The quoted string names that
    // field in the error raised when the view is missing.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtHead = null;
    target.imgHead = null;
    target.rvOfferList = null;
    target.swipeView = null;
    target.bottomLayout = null;
  }
}
