/*
 * Binds the product-row views of a BuyProductsViewHolder through ButterKnife and later releases
 * them. The constructor looks up each view by its id in the source view and stores it in the
 * matching holder field, and unbind sets every one of those fields back to null. The binding and
 * the holder share these fields, so the holder's views are usable only between construction and
 * unbind. Unbind works once: a second call throws because the stored target has already been
 * cleared.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BuyProductsAdapter$BuyProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private BuyProductsAdapter.BuyProductsViewHolder target;

  @UiThread
  public BuyProductsAdapter$BuyProductsViewHolder_ViewBinding(BuyProductsAdapter.BuyProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the source view or the view is
    // not of the given class; the quoted text names the field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'cardView'", CardView.class);
    target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtProductName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'imgSub'", ImageView.class);
    target.imgClock = Utils.findRequiredViewAsType(source, R.id.img_clock, "field 'imgClock'", ImageView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'txtEnd'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'txtDay'", TextView.class);
    target.imgStock = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imgStock'", ImageView.class);
    target.txtStock = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'txtStock'", TextView.class);
    target.txtStockDays = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'txtStockDays'", TextView.class);
    target.txtView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'txtView8'", TextView.class);
    target.txtAddCart = Utils.findRequiredViewAsType(source, R.id.txtAddCart, "field 'txtAddCart'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.txtCash = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'txtCash'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtMl'", TextView.class);
    target.imgShine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'imgShine'", ImageView.class);
    target.txtSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_salePrice, "field 'txtSalePrice'", TextView.class);
    target.txtAdditional = Utils.findRequiredViewAsType(source, R.id.txtAdditional, "field 'txtAdditional'", TextView.class);
    // These two are looked up without a type check and stored as plain View, since the holder
    // declares them as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.cashView = Utils.findRequiredView(source, R.id.tv_cask_back, "field 'cashView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing it, so the null check and the field resets
    // below use the same holder.
    BuyProductsAdapter.BuyProductsViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before touching the fields, so it holds no reference to
    // the holder after this call.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views; any later use of
    // them by the holder would hit null.
    target.cardView = null;
    target.imgOffer = null;
    target.txtProductName = null;
    target.txtSub = null;
    target.imgSub = null;
    target.imgClock = null;
    target.txtEnd = null;
    target.txtDay = null;
    target.imgStock = null;
    target.txtStock = null;
    target.txtStockDays = null;
    target.txtView8 = null;
    target.txtAddCart = null;
    target.txtHead = null;
    target.txtAed = null;
    target.txtCash = null;
    target.txtMl = null;
    target.imgShine = null;
    target.txtSalePrice = null;
    target.txtAdditional = null;
    target.view = null;
    target.cashView = null;
  }
}
