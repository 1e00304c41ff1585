/*
 * Connects the single banner image of an InfoBannerAdapter holder by id, and nulls it on unbind.
 * The lookup throws if the view is missing or is not an ImageView. Calling unbind twice throws,
 * because the first call clears the target.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class InfoBannerAdapter$InfoBannerHolder_ViewBinding implements Unbinder {
  private InfoBannerAdapter.InfoBannerHolder target;

  @UiThread
  public InfoBannerAdapter$InfoBannerHolder_ViewBinding(InfoBannerAdapter.InfoBannerHolder target,
      View source) {
    this.target = target;

    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgOffers, "field 'imgOffers'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBannerAdapter.InfoBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOffers = null;
  }
}
