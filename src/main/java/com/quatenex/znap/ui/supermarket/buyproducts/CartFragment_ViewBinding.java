/*
 * Binds the twelve views of the cart screen layout to CartFragment's fields by resource id with
 * ButterKnife's Utils lookup. A missing view or one of the wrong type throws an exception naming
 * the field. Some ids differ from the field names, such as txtMsg for txtMessage and
 * notification_list for cartRecycle. unbind nulls every field and clears the target, and a second
 * call throws IllegalStateException.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  @UiThread
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMessage'", TextView.class);
    // The cart list comes from the view with id notification_list.
    target.cartRecycle = Utils.findRequiredViewAsType(source, R.id.notification_list, "field 'cartRecycle'", RecyclerView.class);
    target.txtSubValue = Utils.findRequiredViewAsType(source, R.id.txtSubValue, "field 'txtSubValue'", TextView.class);
    target.txtTaxValue = Utils.findRequiredViewAsType(source, R.id.txtTaxValue, "field 'txtTaxValue'", TextView.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.txtTotalValue, "field 'txtTotalValue'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.totalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'totalLayout'", ConstraintLayout.class);
    target.imgMiddle = Utils.findRequiredViewAsType(source, R.id.imgMiddle, "field 'imgMiddle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Checking the target before clearing it makes a repeated unbind fail loudly instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHead = null;
    target.imgBack = null;
    target.txtMessage = null;
    target.cartRecycle = null;
    target.txtSubValue = null;
    target.txtTaxValue = null;
    target.txtTotalValue = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtSub = null;
    target.totalLayout = null;
    target.imgMiddle = null;
  }
}
