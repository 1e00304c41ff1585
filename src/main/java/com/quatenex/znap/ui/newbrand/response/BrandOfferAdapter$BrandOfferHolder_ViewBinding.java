/*
 * Binds ten views of an offer card row into BrandOfferAdapter.BrandOfferHolder fields and nulls
 * all of them on unbind. Nine lookups check the view type. A missing id or a wrong type throws
 * during construction, and a second unbind throws because the target reference is already gone.
 */
package com.quatenex.znap.ui.newbrand.response;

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

public class BrandOfferAdapter$BrandOfferHolder_ViewBinding implements Unbinder {
  private BrandOfferAdapter.BrandOfferHolder target;

  @UiThread
  public BrandOfferAdapter$BrandOfferHolder_ViewBinding(BrandOfferAdapter.BrandOfferHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // card_bgView is a plain View, so findRequiredView does no cast and accepts any view type at
    // view1.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    // Field names differ from ids here: tv_ml feeds txtVariation, tv_aed feeds txtAed and
    // tv_product_sub feeds txtSub.
    target.txtVariation = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtVariation'", TextView.class);
    target.consBrand = Utils.findRequiredViewAsType(source, R.id.consBrand, "field 'consBrand'", ConstraintLayout.class);
    target.txtOffer = Utils.findRequiredViewAsType(source, R.id.txtOffer, "field 'txtOffer'", TextView.class);
    // The id iconsLayout fills consLayout, which the holder hides right after binding.
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'consLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandOfferAdapter.BrandOfferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target before nulling its fields; the local copy still reaches them.
    this.target = null;

    target.cardView = null;
    target.card_bgView = null;
    target.txtAed = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtVariation = null;
    target.consBrand = null;
    target.txtOffer = null;
    target.consLayout = null;
  }
}
