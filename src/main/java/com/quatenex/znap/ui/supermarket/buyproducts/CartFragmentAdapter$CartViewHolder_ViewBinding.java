/*
 * Binds the nine views of one cart row to the fields of CartFragmentAdapter.CartViewHolder by
 * resource id, using ButterKnife's Utils lookup. It throws an exception naming the field if a view
 * is missing or has the wrong type. unbind clears those fields and drops the target.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CartFragmentAdapter$CartViewHolder_ViewBinding implements Unbinder {
  private CartFragmentAdapter.CartViewHolder target;

  @UiThread
  public CartFragmentAdapter$CartViewHolder_ViewBinding(CartFragmentAdapter.CartViewHolder target,
      View source) {
    this.target = target;

    // The row's image view has the resource id imageView13, which fills the imgProduct field.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imgProduct'", ImageView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtProductName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_mls, "field 'txtMl'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.imgMinus = Utils.findRequiredViewAsType(source, R.id.img_mins, "field 'imgMinus'", ImageView.class);
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'txtTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragmentAdapter.CartViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.txtProductName = null;
    target.txtSub = null;
    target.txtMl = null;
    target.txtAed = null;
    target.imgMinus = null;
    target.imgPlus = null;
    target.imgDelete = null;
    target.txtTotal = null;
  }
}
