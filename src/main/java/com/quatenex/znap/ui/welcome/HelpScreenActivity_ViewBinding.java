/*
 * Connects HelpScreenActivity's pager, dot container and button fields to views in its layout, and
 * clears those fields on unbind.
 */
package com.quatenex.znap.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HelpScreenActivity_ViewBinding implements Unbinder {
  private HelpScreenActivity target;

  @UiThread
  public HelpScreenActivity_ViewBinding(HelpScreenActivity target) {
    // The one-argument form searches the activity window's decor view. It therefore has to run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpScreenActivity_ViewBinding(HelpScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested type, naming the
    // quoted field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.sliderDots = Utils.findRequiredViewAsType(source, R.id.SliderDots, "field 'sliderDots'", LinearLayout.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btnGo, "field 'btnGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpScreenActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.sliderDots = null;
    target.btnGo = null;
  }
}
