/*
 * Binds the views of one cashback list row into a CashBackAdapter.CashHolder and wires two of them
 * to clicks. The constructor stores each found view in a holder field. For img_mins and img_delete
 * it also installs a listener that forwards the click to the holder's onViewClicked. unbind clears
 * the fields, removes those two listeners and drops its own references, and it succeeds only once.
 */
package com.quatenex.znap.ui.cashback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackAdapter$CashHolder_ViewBinding implements Unbinder {
  private CashBackAdapter.CashHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view without another lookup;
   * imgDeleteView plays the same role for the delete icon.
   */
  private View imgMinsView;

  private View imgDeleteView;

  @UiThread
  public CashBackAdapter$CashHolder_ViewBinding(final CashBackAdapter.CashHolder target,
      View source) {
    this.target = target;

    // Reused for both clickable views. The required lookup first returns a plain View, and
    // castView then checks that it is an ImageView before it is stored.
    View view;
    target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
    target.tvCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCask'", TextView.class);
    target.imageView13 = Utils.findRequiredViewAsType(source, R.id.imageView13, "field 'imageView13'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_mins, "field 'imgMins' and method 'onViewClicked'");
    target.imgMins = Utils.castView(view, R.id.img_mins, "field 'imgMins'", ImageView.class);
    imgMinsView = view;
    // The debouncing listener drops a click that follows another too closely, so a rapid double
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // img_plus gets only its field here; its click listener is set by the adapter each time a row
    // is bound.
    target.imgPlus = Utils.findRequiredViewAsType(source, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.myCard = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'myCard'", CardView.class);
    target.tvMls = Utils.findRequiredViewAsType(source, R.id.tv_mls, "field 'tvMls'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackAdapter.CashHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAed = null;
    target.tvCask = null;
    target.imageView13 = null;
    target.tvEnd = null;
    target.tvDay = null;
    target.tvProductName = null;
    target.tvProductSub = null;
    target.imgMins = null;
    target.imgPlus = null;
    target.tvTotal = null;
    target.myCard = null;
    target.tvMls = null;
    target.imgDelete = null;

    // Removing the listeners stops later taps on these views from reaching a holder whose fields
    // are now null.
    imgMinsView.setOnClickListener(null);
    imgMinsView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
  }
}
