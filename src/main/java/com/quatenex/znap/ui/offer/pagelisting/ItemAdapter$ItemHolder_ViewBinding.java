/*
 * Connects an ItemHolder to its offer row view. The constructor finds nine views by id and stores
 * each in its holder field, and unbind sets all nine back to null so the holder no longer holds
 * them. Because unbind clears target before anything else, a second call throws
 * IllegalStateException.
 */
package com.quatenex.znap.ui.offer.pagelisting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ItemAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemHolder target;

  @UiThread
  public ItemAdapter$ItemHolder_ViewBinding(ItemAdapter.ItemHolder target, View source) {
    // Each lookup throws if the view is missing or is of another type, and the message names the
    // field.
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'cardView'", CardView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
    target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
    target.tvCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCask'", TextView.class);
    // The button view's id is textView8, which does not match the field name tvGeneral.
    target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'tvGeneral'", TextView.class);
    target.prgCashBack = Utils.findRequiredViewAsType(source, R.id.prgCashback, "field 'prgCashBack'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAdapter.ItemHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgOffer = null;
    target.tvProductName = null;
    target.tvProductSub = null;
    target.tvMl = null;
    target.tvAed = null;
    target.tvCask = null;
    target.tvGeneral = null;
    target.prgCashBack = null;
  }
}
