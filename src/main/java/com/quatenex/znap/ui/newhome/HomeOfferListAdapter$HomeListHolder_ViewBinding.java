/*
 * Connects the row container, the header image and the inner list of one HomeOfferListAdapter row
 * holder, and clears them on unbind. Each lookup throws if its id is absent or has the wrong
 * class. A second unbind throws because the target is already null.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HomeOfferListAdapter$HomeListHolder_ViewBinding implements Unbinder {
  private HomeOfferListAdapter.HomeListHolder target;

  @UiThread
  public HomeOfferListAdapter$HomeListHolder_ViewBinding(HomeOfferListAdapter.HomeListHolder target,
      View source) {
    this.target = target;

    // item_layout must be a RelativeLayout, because the row adapter sets a loaded drawable as its
    // background.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOfferListAdapter.HomeListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.imgView = null;
    target.itemRecycle = null;
  }
}
