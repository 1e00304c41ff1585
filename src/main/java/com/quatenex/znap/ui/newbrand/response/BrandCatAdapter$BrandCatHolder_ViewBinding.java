/*
 * Binds the three views of a category row (a card layout, an image and a name label) into a
 * BrandCatAdapter.BrandCatHolder, and nulls the same fields on unbind. A second unbind throws.
 */
package com.quatenex.znap.ui.newbrand.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BrandCatAdapter$BrandCatHolder_ViewBinding implements Unbinder {
  private BrandCatAdapter.BrandCatHolder target;

  @UiThread
  public BrandCatAdapter$BrandCatHolder_ViewBinding(BrandCatAdapter.BrandCatHolder target,
      View source) {
    this.target = target;

    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
    // The field imgOffers receives the view whose id is imgLogo, so the id and the field name
    // differ.
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgOffers'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandCatAdapter.BrandCatHolder target = this.target;
    // A repeated unbind throws IllegalStateException because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.imgOffers = null;
    target.txtName = null;
  }
}
