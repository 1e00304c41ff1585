/*
 * Connects the nine view fields of one LoyaltyPromotionAdapter row holder to the views inside its
 * item layout, and clears them on unbind. The constructor finds each id under the row's root view
 * and checks its type; a missing or mistyped view stops the holder from being built. unbind sets
 * every field to null and refuses a second call.
 */
package com.quatenex.znap.ui.loyaltycards;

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

public class LoyaltyPromotionAdapter$LoyaltyPromotionHolder_ViewBinding implements Unbinder {
  private LoyaltyPromotionAdapter.LoyaltyPromotionHolder target;

  @UiThread
  public LoyaltyPromotionAdapter$LoyaltyPromotionHolder_ViewBinding(
      LoyaltyPromotionAdapter.LoyaltyPromotionHolder target, View source) {
    // Kept only so that unbind can reach the holder's fields.
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // card_bgView is a plain View, so it is found without any type check.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtVariation = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtVariation'", TextView.class);
    // The two layout containers are bound even though onBindViewHolder never touches them.
    target.consIconLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'consIconLayout'", ConstraintLayout.class);
    target.consBrand = Utils.findRequiredViewAsType(source, R.id.consBrand, "field 'consBrand'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyPromotionAdapter.LoyaltyPromotionHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.card_bgView = null;
    target.txtAed = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtVariation = null;
    target.consIconLayout = null;
    target.consBrand = null;
  }
}
