/*
 * Connects the views of a popular-offer row to PopularOfferAdapter.ItemViewHolder. The constructor
 * fetches five required views from the source view by id and stores them in the holder. unbind
 * nulls those fields and the saved target, and a second unbind throws IllegalStateException.
 */
package com.quatenex.znap.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PopularOfferAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private PopularOfferAdapter.ItemViewHolder target;

  @UiThread
  public PopularOfferAdapter$ItemViewHolder_ViewBinding(PopularOfferAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", ConstraintLayout.class);
    // The layout id is imgOffers while the holder field is imgoffers. The quoted string only
    // labels the field in the error raised when the view is missing.
    target.imgoffers = Utils.findRequiredViewAsType(source, R.id.imgOffers, "field 'imgoffers'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularOfferAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.imgoffers = null;
    target.txtTitle = null;
    target.txtSub = null;
    target.txtEnd = null;
  }
}
