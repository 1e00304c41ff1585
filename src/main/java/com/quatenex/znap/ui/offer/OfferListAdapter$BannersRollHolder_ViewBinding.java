/*
 * Binds BannersRollHolder.bannerList to the KKViewPager with id bannerList under the source view,
 * failing if that view is absent or of another type. unbind drops both the holder reference and
 * the field; because target is nulled on the first call, calling unbind again throws
 * IllegalStateException.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.KKViewPager;

public class OfferListAdapter$BannersRollHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.BannersRollHolder target;

  @UiThread
  public OfferListAdapter$BannersRollHolder_ViewBinding(OfferListAdapter.BannersRollHolder target,
      View source) {
    this.target = target;

    target.bannerList = Utils.findRequiredViewAsType(source, R.id.bannerList, "field 'bannerList'", KKViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.BannersRollHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerList = null;
  }
}
