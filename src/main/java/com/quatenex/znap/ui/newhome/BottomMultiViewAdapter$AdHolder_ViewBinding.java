/*
 * Connects a BottomMultiViewAdapter.AdHolder to its inflated item view: the constructor finds the
 * imgAdBanner view by id and stores it in the holder, and unbind later clears that field.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BottomMultiViewAdapter$AdHolder_ViewBinding implements Unbinder {
  private BottomMultiViewAdapter.AdHolder target;

  @UiThread
  public BottomMultiViewAdapter$AdHolder_ViewBinding(BottomMultiViewAdapter.AdHolder target,
      View source) {
    this.target = target;

    target.imgAdBanner = Utils.findRequiredViewAsType(source, R.id.imgAdBanner, "field 'imgAdBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMultiViewAdapter.AdHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdBanner = null;
  }
}
