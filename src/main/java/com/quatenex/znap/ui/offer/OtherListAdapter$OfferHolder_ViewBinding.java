/*
 * Connects an OtherListAdapter.OfferHolder to the views of one offer row. The constructor looks up
 * each required view in source by id, casts it to the field's type and stores it in the holder.
 * Four of those views also get a debounced click listener that calls the holder's onViewClicked
 * with the clicked view: the two name texts, the button text and the offer image. The four views
 * are kept here too, so that unbind can detach their listeners. unbind clears every holder field
 * and listener, and it works once: a second call finds target null and throws
 * IllegalStateException.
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

public class OtherListAdapter$OfferHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OtherListAdapter.OfferHolder target;

  /**
   * Each of these four view fields holds one view that received a click listener, kept so that
   * unbind can remove that listener again.
   */
  private View view2131362417;

  private View view2131362905;

  private View view2131362760;

  private View view2131362906;

  @UiThread
  public OtherListAdapter$OfferHolder_ViewBinding(final OtherListAdapter.OfferHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a change to the view's class in the
    // layout fails here rather than at first use.
    target.tvProductName = Utils.castView(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    view2131362905 = view;
    // The listener debounces taps before it hands the view to onViewClicked, which branches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_sub, "field 'tvProductSub' and method 'onViewClicked'");
    target.tvProductSub = Utils.castView(view, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
    view2131362906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // Field name and id differ here: tvstock is read from textView7, and tv_general below is read
    // from textView8.
    target.tvstock = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tvstock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textView8, "field 'tv_general' and method 'onViewClicked'");
    target.tv_general = Utils.castView(view, R.id.textView8, "field 'tv_general'", TextView.class);
    view2131362760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_offer, "field 'imgOffer' and method 'onViewClicked'");
    target.imgOffer = Utils.castView(view, R.id.img_offer, "field 'imgOffer'", ImageView.class);
    view2131362417 = view;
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
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.imageView30, "field 'imgShadow'", ImageView.class);
    // topBg is kept as a plain View, so no type is checked for it.
    target.topBg = Utils.findRequiredView(source, R.id.tv_cask_back, "field 'topBg'");
    target.tvCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCask'", TextView.class);
    target.txtWatched = Utils.findRequiredViewAsType(source, R.id.txtWatched, "field 'txtWatched'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is saved in a local and the field is nulled first, so the rest of unbind works on
    // the saved reference.
    OtherListAdapter.OfferHolder target = this.target;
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
    target.imgShadow = null;
    target.topBg = null;
    target.tvCask = null;
    target.txtWatched = null;

    // Each listener is detached before its reference is dropped, so these views no longer call
    // back into the released holder.
    view2131362905.setOnClickListener(null);
    view2131362905 = null;
    view2131362906.setOnClickListener(null);
    view2131362906 = null;
    view2131362760.setOnClickListener(null);
    view2131362760 = null;
    view2131362417.setOnClickListener(null);
    view2131362417 = null;
  }
}
