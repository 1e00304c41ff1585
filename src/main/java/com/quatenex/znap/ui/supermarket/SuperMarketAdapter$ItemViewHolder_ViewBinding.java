/*
 * Fills each view field of an ItemViewHolder from the given row view by resource id, and unbind
 * later drops those references. The constructor does all sixteen lookups at once, so a row layout
 * missing any of the ids fails when the binding is built rather than at first use. unbind may run
 * once; a second call throws because the holder reference is already null. Several ids, such as
 * tv_product_name and iconsLayout, are also looked up by the NewItemViewHolder binding, so the
 * same layout ids serve both holders.
 */
package com.quatenex.znap.ui.supermarket;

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

public class SuperMarketAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private SuperMarketAdapter.ItemViewHolder target;

  @UiThread
  public SuperMarketAdapter$ItemViewHolder_ViewBinding(SuperMarketAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // card_bgView and view5 are looked up as plain View, so no type check applies to them, unlike
    // the typed lookups around them.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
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
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.imgMember1, "field 'imgMember1'", ImageView.class);
    target.imgSubs1 = Utils.findRequiredViewAsType(source, R.id.imgSubs1, "field 'imgSubs1'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind reaches the null check above and throws
    // instead of running twice.
    this.target = null;

    // Every field set in the constructor is nulled here, so a new binding needs a matching line in
    // both places.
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
    target.imgMember1 = null;
    target.imgSubs1 = null;
    target.view5 = null;
    target.txtRemove = null;
  }
}
