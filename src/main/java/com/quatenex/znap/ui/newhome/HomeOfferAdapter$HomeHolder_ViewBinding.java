/*
 * Connects the ten views of one offer card to a HomeOfferAdapter.HomeHolder, and releases them
 * again. The constructor resolves each id under the item view and throws on a missing view or one
 * of the wrong type. unbind clears the holder's fields and throws if it is called a second time.
 */
package com.quatenex.znap.ui.newhome;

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

public class HomeOfferAdapter$HomeHolder_ViewBinding implements Unbinder {
  private HomeOfferAdapter.HomeHolder target;

  @UiThread
  public HomeOfferAdapter$HomeHolder_ViewBinding(HomeOfferAdapter.HomeHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // card_bgView takes the view with id view1 as a plain View. onBindViewHolder later sets one of
    // two background drawables on it.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtVariation = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtVariation'", TextView.class);
    target.consIconLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'consIconLayout'", ConstraintLayout.class);
    target.consBrand = Utils.findRequiredViewAsType(source, R.id.consBrand, "field 'consBrand'", ConstraintLayout.class);
    // tvCashBack maps to the id tv_cask. The names differ, so this line is the only link between
    // the field and the layout id.
    target.tvCashBack = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCashBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOfferAdapter.HomeHolder target = this.target;
    // A null target means unbind has already run. Throwing here makes a second release show up as
    // an error rather than pass silently.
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
    target.tvCashBack = null;
  }
}
