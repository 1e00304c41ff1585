/*
 * Binds BannerHolder.btnbanner to the ImageView with id button2 under the source view, failing if
 * that view is absent or not an ImageView, and unbind nulls the field again. unbind clears target
 * first, so a second unbind throws IllegalStateException.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OfferListAdapter$BannerHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.BannerHolder target;

  @UiThread
  public OfferListAdapter$BannerHolder_ViewBinding(OfferListAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.btnbanner = Utils.findRequiredViewAsType(source, R.id.button2, "field 'btnbanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnbanner = null;
  }
}
