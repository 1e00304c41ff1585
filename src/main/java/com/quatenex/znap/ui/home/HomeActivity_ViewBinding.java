/*
 * Binds HomeActivity's root image, guideline and frame layout from its window, and routes taps on
 * four views to onViewClicked. The constructor looks up every view once and keeps the clickable
 * ones. unbind clears the activity's fields, removes the listeners and drops the kept views; it
 * may run only once.
 */
package com.quatenex.znap.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View imgRootView;
  private View imageView20View;
  private View imageView6View;
  private View imageView8View;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without a given source view, lookups start at the window's decor view, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws with the quoted description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.img_root, "field 'imgRoot' and method 'onViewClicked'");
    target.imgRoot = Utils.castView(view, R.id.img_root, "field 'imgRoot'", ImageView.class);
    // Kept so unbind can remove this listener later.
    imgRootView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideline6 = Utils.findRequiredViewAsType(source, R.id.guideline6, "field 'guideline6'", Guideline.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imageView20, "method 'onViewClicked'");
    imageView20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "method 'onViewClicked'");
    imageView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView8, "method 'onViewClicked'");
    imageView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRoot = null;
    target.guideline6 = null;
    target.frameLayout = null;

    // Removing the listeners stops the views from holding the activity through them.
    imgRootView.setOnClickListener(null);
    imgRootView = null;
    imageView20View.setOnClickListener(null);
    imageView20View = null;
    imageView6View.setOnClickListener(null);
    imageView6View = null;
    imageView8View.setOnClickListener(null);
    imageView8View = null;
  }
}
