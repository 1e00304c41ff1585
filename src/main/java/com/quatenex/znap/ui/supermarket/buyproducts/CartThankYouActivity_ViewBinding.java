/*
 * Fills CartThankYouActivity's view fields by looking up each layout id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so setContentView must already have run. Each lookup is required: a missing id or
 * a view of the wrong type fails at once with an exception that names the field. Unbinding is
 * allowed only once.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * The only state written is the target's view fields; the target reference is held from
 * construction until unbind.
 */
public class CartThankYouActivity_ViewBinding implements Unbinder {
  private CartThankYouActivity target;

  @UiThread
  public CartThankYouActivity_ViewBinding(CartThankYouActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartThankYouActivity_ViewBinding(CartThankYouActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is not
    // found or the view cannot be cast to the given class.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.imgPayLogo = Utils.findRequiredViewAsType(source, R.id.imgPayLogo, "field 'imgPayLogo'", ImageView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    // The field name and the id differ here: refValue is bound to txtRefValue.
    target.refValue = Utils.findRequiredViewAsType(source, R.id.txtRefValue, "field 'refValue'", TextView.class);
    target.consCash = Utils.findRequiredViewAsType(source, R.id.consCash, "field 'consCash'", ConstraintLayout.class);
    // The field name and the id differ here as well: imgStoreLogo is bound to imgStore, and
    // imgCashLogo is bound to imgCash further down.
    target.imgStoreLogo = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStoreLogo'", ImageView.class);
    target.txtAedAmount3 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount3, "field 'txtAedAmount3'", TextView.class);
    // The dividers are bound as plain View, so no type cast is checked for them.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.consZnapCash = Utils.findRequiredViewAsType(source, R.id.consZnapCash, "field 'consZnapCash'", ConstraintLayout.class);
    target.imgCashLogo = Utils.findRequiredViewAsType(source, R.id.imgCash, "field 'imgCashLogo'", ImageView.class);
    target.txtAedAmount4 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount4, "field 'txtAedAmount4'", TextView.class);
    target.txtAedAmount1 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount1, "field 'txtAedAmount1'", TextView.class);
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txtVoucher, "field 'txtVoucher'", TextView.class);
    target.linearCash = Utils.findRequiredViewAsType(source, R.id.linearCash, "field 'linearCash'", LinearLayout.class);
    target.cardRedeem = Utils.findRequiredViewAsType(source, R.id.cardRedeem, "field 'cardRedeem'", CardView.class);
    target.txtAmtRedeem = Utils.findRequiredViewAsType(source, R.id.txtAmtRedeem, "field 'txtAmtRedeem'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.consShow = Utils.findRequiredViewAsType(source, R.id.consShow, "field 'consShow'", ConstraintLayout.class);
    target.consPromoCash = Utils.findRequiredViewAsType(source, R.id.consPromoCash, "field 'consPromoCash'", ConstraintLayout.class);
    target.txtPromoAmount = Utils.findRequiredViewAsType(source, R.id.txtPromoAmount, "field 'txtPromoAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartThankYouActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.imgClose = null;
    target.imgPayLogo = null;
    target.txtAed = null;
    target.refValue = null;
    target.consCash = null;
    target.imgStoreLogo = null;
    target.txtAedAmount3 = null;
    target.view2 = null;
    target.view1 = null;
    target.view0 = null;
    target.consZnapCash = null;
    target.imgCashLogo = null;
    target.txtAedAmount4 = null;
    target.txtAedAmount1 = null;
    target.txtVoucher = null;
    target.linearCash = null;
    target.cardRedeem = null;
    target.txtAmtRedeem = null;
    target.cardView = null;
    target.consShow = null;
    target.consPromoCash = null;
    target.txtPromoAmount = null;
  }
}
