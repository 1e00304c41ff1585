/*
 * Connects ApplyCouponFragment's imgSlide field to the view with id imageView6 in the given
 * layout, and clears that field again on unbind.
 */
package com.quatenex.znap.ui.applycoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ApplyCouponFragment_ViewBinding implements Unbinder {
  private ApplyCouponFragment target;

  @UiThread
  public ApplyCouponFragment_ViewBinding(ApplyCouponFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if the view is not an ImageView.
    target.imgSlide = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgSlide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCouponFragment target = this.target;
    // Unbind works only once, because target is nulled on the first call and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlide = null;
  }
}
