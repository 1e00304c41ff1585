/*
 * Connects a TopBannerHolder to its row view. The constructor looks up imgBanner by id and stores
 * it in the holder, and unbind clears it again. Because target is nulled on the first unbind, a
 * second call throws IllegalStateException.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class TopBannerAdapter$TopBannerHolder_ViewBinding implements Unbinder {
  private TopBannerAdapter.TopBannerHolder target;

  @UiThread
  public TopBannerAdapter$TopBannerHolder_ViewBinding(TopBannerAdapter.TopBannerHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not an ImageView.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBannerAdapter.TopBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
