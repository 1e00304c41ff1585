/*
 * Connects a brand-category row holder to its views and later detaches them. The constructor finds
 * three required views in the row root by resource id and stores each in the holder field of the
 * same name. unbind clears those fields so the holder no longer references the views.
 */
package com.quatenex.znap.ui.viewall.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BrandCategoryAdapter$BrandCategoryHolder_ViewBinding implements Unbinder {
  private BrandCategoryAdapter.BrandCategoryHolder target;

  @UiThread
  public BrandCategoryAdapter$BrandCategoryHolder_ViewBinding(
      BrandCategoryAdapter.BrandCategoryHolder target, View source) {
    this.target = target;

    // The field imgOffers is filled from the view with id imgLogo. The quoted text only names the
    // field in the exception thrown when that view is missing or has the wrong type.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgOffers'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCategoryAdapter.BrandCategoryHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.imgOffers = null;
    target.txtName = null;
  }
}
