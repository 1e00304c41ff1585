/*
 * Binds HomeFragment's tab layout, toolbar, app bar and three images from the fragment's view, and
 * routes taps on imageView8 and imageView7 to onViewClicked. The binding keeps only these two
 * clicked views. unbind clears the fragment's fields and both listeners, and may run only once.
 */
package com.quatenex.znap.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View imageView8View;
  private View imageView7View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'toolbar'", Toolbar.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // imageView8 is both the imgNotify field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imgNotify' and method 'onViewClicked'");
    target.imgNotify = Utils.castView(view, R.id.imageView8, "field 'imgNotify'", ImageView.class);
    imageView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imageView6 is bound only as a field; this binding does not route taps on it.
    target.imgSlide = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgSlide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView7, "method 'onViewClicked'");
    imageView7View = view;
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
    HomeFragment target = this.target;
    // Unbind is single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.imgLogo = null;
    target.appbar = null;
    target.imgNotify = null;
    target.imgSlide = null;

    // Only the two views with listeners need clearing here; the field-only views are released by
    // nulling the fragment's fields above.
    imageView8View.setOnClickListener(null);
    imageView8View = null;
    imageView7View.setOnClickListener(null);
    imageView7View = null;
  }
}
