/*
 * Attaches the views of an OfferHolder row. The constructor looks up seventeen views under the
 * source view and assigns them to the holder's fields. Four of them, the product name, the product
 * sub-line, the textView8 button and the offer image, also get a click listener that forwards to
 * target.onViewClicked. Those four views are kept in fields so unbind can detach the listeners
 * after nulling every holder field. The constructor must run before unbind, and unbind works only
 * once.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OfferListAdapter$OfferHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.OfferHolder target;

  /**
   * These four fields hold the views that get click listeners in the constructor, so unbind can
   * remove those listeners later.
   */
  private View view2131296677;

  private View view2131296669;

  private View view2131296680;

  private View view2131296678;

  @UiThread
  public OfferListAdapter$OfferHolder_ViewBinding(final OfferListAdapter.OfferHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the untyped view, which is needed both for the
    // typed field and for attaching the listener below.
    view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName' and method 'onViewClicked'");
    target.tvProductName = Utils.castView(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view2131296677 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click too quickly and
    // otherwise calls doClick. All four listeners pass the clicked view to the same onViewClicked,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_sub, "field 'tvProductSub' and method 'onViewClicked'");
    target.tvProductSub = Utils.castView(view, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // The stock label is the view with id textView7 and the action button is textView8; field
    // names and ids differ here.
    target.tvstock = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvstock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView8, "field 'tv_general' and method 'onViewClicked'");
    target.tv_general = Utils.castView(view, R.id.textView8, "field 'tv_general'", TextView.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_offer, "field 'imgOffer' and method 'onViewClicked'");
    target.imgOffer = Utils.castView(view, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'cardView'", CardView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.prgCashBack = Utils.findRequiredViewAsType(source, R.id.prgCashback, "field 'prgCashBack'", ProgressBar.class);
    target.imgShine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'imgShine'", ImageView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'imgSub'", ImageView.class);
    // topBg is bound without a type check, so any View with id tv_cask_back fits; the adapter only
    // sets its background.
    target.topBg = Utils.findRequiredView(source, R.id.tv_cask_back, "field 'topBg'");
    target.tvCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.OfferHolder target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind fail at once
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvProductSub = null;
    target.tvEnd = null;
    target.tvDay = null;
    target.textView6 = null;
    target.tvstock = null;
    target.tv_general = null;
    target.imgOffer = null;
    target.tvAed = null;
    target.cardView = null;
    target.tvMl = null;
    target.tvDuration = null;
    target.prgCashBack = null;
    target.imgShine = null;
    target.imgSub = null;
    target.topBg = null;
    target.tvCask = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reference the holder.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
