/*
 * Binds CategoriesFragment's view fields to views found by id under the given root, and clears
 * them again on unbind. The constructor looks up all ten ids with findRequiredViewAsType, which
 * throws with the field's name when a view is missing or has the wrong type. unbind may run only
 * once: it nulls the stored target first, so a second call throws IllegalStateException, and then
 * nulls every bound field so the fragment holds no views after teardown.
 */
package com.quatenex.znap.ui.categorieslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;

  @UiThread
  public CategoriesFragment_ViewBinding(CategoriesFragment target, View source) {
    // The target is kept so that unbind clears the fields of the same fragment.
    this.target = target;

    // Each quoted field name is used only in the failure message.
    target.imgSlide = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgSlide'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'imgBack'", ImageView.class);
    target.categoryRecycle = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryRecycle'", RecyclerView.class);
    target.horizontalrecycle = Utils.findRequiredViewAsType(source, R.id.recycle_horizon, "field 'horizontalrecycle'", RecyclerView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imgLogo'", ImageView.class);
    target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imgSearch'", ImageView.class);
    target.imgNotify = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imgNotify'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSlide = null;
    target.imgBack = null;
    target.categoryRecycle = null;
    target.horizontalrecycle = null;
    target.txtHead = null;
    target.nestedScrollView = null;
    target.imgLogo = null;
    target.txtLogo = null;
    target.imgSearch = null;
    target.imgNotify = null;
  }
}
