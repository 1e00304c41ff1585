/*
 * Fills a favourites row holder's view fields from its inflated row view and clears them again.
 * The constructor looks up each id under the given source view and casts it to the field's type.
 * unbind sets the same eight fields to null, so the holder no longer points at the row's views.
 */
package com.quatenex.znap.ui.menuprofile.favourites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class FavouritesAdapter$FavHolder_ViewBinding implements Unbinder {
  private FavouritesAdapter.FavHolder target;

  @UiThread
  public FavouritesAdapter$FavHolder_ViewBinding(FavouritesAdapter.FavHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is absent under source or the view is of
    // another class. The row layout must therefore contain all eight ids with these view types.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtMl'", TextView.class);
    target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", TextView.class);
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'consLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesAdapter.FavHolder target = this.target;
    // The target is read before it is nulled. A second unbind on the same binding therefore finds
    // null and throws, rather than quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.topLayout = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtMl = null;
    target.txtRemove = null;
    target.consLayout = null;
  }
}
