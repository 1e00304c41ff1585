/*
 * Links the views of an item_home_offer row to the fields of HomeStoreAdapter.StoreHolder and can
 * later drop those links. ButterKnife.bind in the holder's constructor creates this object. Its
 * constructor looks up each view by id in the row and stores it in the matching field, and unbind
 * nulls those fields. This binding also fills the two extra icons, imgMember1 and imgSubs1, which
 * the store adapter shows or hides for each store.
 */
package com.quatenex.znap.ui.newhome.response;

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

public class HomeStoreAdapter$StoreHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private HomeStoreAdapter.StoreHolder target;

  @UiThread
  public HomeStoreAdapter$StoreHolder_ViewBinding(HomeStoreAdapter.StoreHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the row or, for
    // typed lookups, if the view has another class, so the layout must hold all sixteen ids.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // Looked up as a plain View with no class check, because only its background is set.
    target.card_bgView = Utils.findRequiredView(source, R.id.view1, "field 'card_bgView'");
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtVariation = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtVariation'", TextView.class);
    target.iconsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", ConstraintLayout.class);
    target.consBrand = Utils.findRequiredViewAsType(source, R.id.consBrand, "field 'consBrand'", ConstraintLayout.class);
    target.imgPay1 = Utils.findRequiredViewAsType(source, R.id.imgPay1, "field 'imgPay1'", ImageView.class);
    target.imgBill1 = Utils.findRequiredViewAsType(source, R.id.imgBill1, "field 'imgBill1'", ImageView.class);
    target.imgVoucher1 = Utils.findRequiredViewAsType(source, R.id.imgVoucher1, "field 'imgVoucher1'", ImageView.class);
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.imgMember1, "field 'imgMember1'", ImageView.class);
    target.imgSubs1 = Utils.findRequiredViewAsType(source, R.id.imgSubs1, "field 'imgSubs1'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreAdapter.StoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail at the check above instead of running
    // again.
    this.target = null;

    target.cardView = null;
    target.card_bgView = null;
    target.txtAed = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtVariation = null;
    target.iconsLayout = null;
    target.consBrand = null;
    target.imgPay1 = null;
    target.imgBill1 = null;
    target.imgVoucher1 = null;
    target.imgMember1 = null;
    target.imgSubs1 = null;
    target.view5 = null;
    target.txtRemove = null;
  }
}
