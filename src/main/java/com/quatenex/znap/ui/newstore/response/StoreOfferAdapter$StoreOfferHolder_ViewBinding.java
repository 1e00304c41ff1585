/*
 * Binds the thirteen views of one store offer card to the fields of
 * StoreOfferAdapter.StoreOfferHolder and clears them on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, so the fields are set before the holder's constructor reads
 * view5. A second unbind throws IllegalStateException because target is already null.
 */
package com.quatenex.znap.ui.newstore.response;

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

public class StoreOfferAdapter$StoreOfferHolder_ViewBinding implements Unbinder {
  private StoreOfferAdapter.StoreOfferHolder target;

  @UiThread
  public StoreOfferAdapter$StoreOfferHolder_ViewBinding(StoreOfferAdapter.StoreOfferHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // card_bgView and view5 are declared as plain View in the holder, so findRequiredView checks
    // only that the id exists, with no cast.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
    // Several fields use ids with different names: txtAed is tv_aed, imgOffer is img_offer,
    // txtName is tv_product_name, txtSub is tv_product_sub and txtVariation is tv_ml.
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtVariation = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtVariation'", TextView.class);
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", ConstraintLayout.class);
    target.imgPay1 = Utils.findRequiredViewAsType(source, R.id.imgPay1, "field 'imgPay1'", ImageView.class);
    target.imgBill1 = Utils.findRequiredViewAsType(source, R.id.imgBill1, "field 'imgBill1'", ImageView.class);
    target.imgVoucher1 = Utils.findRequiredViewAsType(source, R.id.imgVoucher1, "field 'imgVoucher1'", ImageView.class);
    target.imgBuy1 = Utils.findRequiredViewAsType(source, R.id.imgBuy1, "field 'imgBuy1'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOfferAdapter.StoreOfferHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the null check above rather than null
    // the fields twice.
    this.target = null;

    // All thirteen fields are nulled, so holder code that runs after unbind sees null views.
    target.cardView = null;
    target.card_bgView = null;
    target.txtAed = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtVariation = null;
    target.iconsLayout = null;
    target.imgPay1 = null;
    target.imgBill1 = null;
    target.imgVoucher1 = null;
    target.imgBuy1 = null;
    target.view5 = null;
  }
}
