/*
 * Connects thirteen view fields of a voucher list holder to views inside its row layout and clears
 * them on unbind. The constructor looks up each one by id under the source view and fails at once
 * if any is missing. unbind sets all the same fields to null and can run only once.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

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

public class VoucherListAdapter$VoucherListHolder_ViewBinding implements Unbinder {
  private VoucherListAdapter.VoucherListHolder target;

  @UiThread
  public VoucherListAdapter$VoucherListHolder_ViewBinding(VoucherListAdapter.VoucherListHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
    // view1 is a plain View field, so it is looked up without a class check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // Several fields use ids that differ from their names: imgOffer uses img_offer, txtName uses
    // tv_product_name, and consLayout uses iconsLayout. These ids must match the @BindView ids on
    // the holder.
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtMl'", TextView.class);
    target.txtRemove = Utils.findRequiredViewAsType(source, R.id.txtRemove, "field 'txtRemove'", TextView.class);
    target.consLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'consLayout'", ConstraintLayout.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
    target.txtRefId = Utils.findRequiredViewAsType(source, R.id.txtRefId, "field 'txtRefId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListAdapter.VoucherListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind trips the null check above.
    this.target = null;

    target.cardView = null;
    target.topLayout = null;
    target.view1 = null;
    target.imgOffer = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtMl = null;
    target.txtRemove = null;
    target.consLayout = null;
    target.txtAmount = null;
    target.txtAed = null;
    target.tvAed = null;
    target.txtRefId = null;
  }
}
