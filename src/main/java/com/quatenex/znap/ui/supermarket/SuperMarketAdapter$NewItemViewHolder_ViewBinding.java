/*
 * Wires the twenty-two view fields of a NewItemViewHolder to views in its row by id, and releases
 * them again in unbind. The holder's constructor calls ButterKnife.bind and then at once changes
 * the visibility and margins of several of these views, so every lookup here must already have
 * succeeded. A missing id or a view of the wrong type fails here with the field name in the
 * message. The ids match the @BindView annotations on the holder's fields one for one.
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

public class SuperMarketAdapter$NewItemViewHolder_ViewBinding implements Unbinder {
  private SuperMarketAdapter.NewItemViewHolder target;

  @UiThread
  public SuperMarketAdapter$NewItemViewHolder_ViewBinding(SuperMarketAdapter.NewItemViewHolder target,
      View source) {
    // Kept so unbind can reach the holder; null afterwards signals that the binding was released.
    this.target = target;

    // This holder finds its card under id my_card, while the ItemViewHolder binding looks for
    // cardView. Each holder therefore needs a layout that carries its own card id.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'cardView'", CardView.class);
    target.topView = Utils.findRequiredView(source, R.id.tv_cask_back, "field 'topView'");
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.imageView30, "field 'imgShadow'", ImageView.class);
    // The view with id img_offer becomes imgLogo here. The adapter loads the store logo into it
    // with Picasso and uses it as a click target.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtMl'", TextView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'imgSub'", ImageView.class);
    target.imgShine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'imgShine'", ImageView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.txtCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'txtCask'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // textView8 is the action button whose text, background, visibility and click handling the
    // adapter sets for each store.
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'txtButton'", TextView.class);
    target.iConsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iConsLayout'", ConstraintLayout.class);
    target.imgBuy1 = Utils.findRequiredViewAsType(source, R.id.imgBuy1, "field 'imgBuy1'", ImageView.class);
    target.imgBill1 = Utils.findRequiredViewAsType(source, R.id.imgBill1, "field 'imgBill1'", ImageView.class);
    target.imgPay1 = Utils.findRequiredViewAsType(source, R.id.imgPay1, "field 'imgPay1'", ImageView.class);
    target.imgVoucher1 = Utils.findRequiredViewAsType(source, R.id.imgVoucher1, "field 'imgVoucher1'", ImageView.class);
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.imgMember1, "field 'imgMember1'", ImageView.class);
    target.imgSubs1 = Utils.findRequiredViewAsType(source, R.id.imgSubs1, "field 'imgSubs1'", ImageView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketAdapter.NewItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a second unbind throw at the check above rather than clear the
    // fields again.
    this.target = null;

    // Every field bound in the constructor is cleared here, so adding a binding means adding its
    // matching null assignment.
    target.cardView = null;
    target.topView = null;
    target.viewLine = null;
    target.imgShadow = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtMl = null;
    target.imgSub = null;
    target.imgShine = null;
    target.txtAed = null;
    target.txtCask = null;
    target.txtHead = null;
    target.txtButton = null;
    target.iConsLayout = null;
    target.imgBuy1 = null;
    target.imgBill1 = null;
    target.imgPay1 = null;
    target.imgVoucher1 = null;
    target.imgMember1 = null;
    target.imgSubs1 = null;
    target.view5 = null;
  }
}
