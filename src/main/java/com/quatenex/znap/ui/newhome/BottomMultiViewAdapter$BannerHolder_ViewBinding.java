/*
 * Connects a BottomMultiViewAdapter.BannerHolder to its inflated item view: the constructor finds
 * the imgBanner view by id and stores it in the holder, and unbind later clears that field.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BottomMultiViewAdapter$BannerHolder_ViewBinding implements Unbinder {
  private BottomMultiViewAdapter.BannerHolder target;

  @UiThread
  public BottomMultiViewAdapter$BannerHolder_ViewBinding(BottomMultiViewAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMultiViewAdapter.BannerHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
  }
}
