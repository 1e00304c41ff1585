/*
 * Connects an offer detail fragment to its inflated layout: the constructor looks up each required
 * child by id, casts it to the field's type and stores it on the fragment, and wires a click on
 * the cash text to the fragment's onViewClicked. unbind reverses this by nulling every field and
 * removing the one click listener, and may run only once per binding, since the cleared target
 * marks it as spent.
 */
package com.quatenex.znap.ui.offerdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OfferDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private OfferDetailsFragment target;

  /**
   * Kept separately because unbind clears the target's fields first and still needs the clicked
   * view to remove its listener.
   */
  private View tvOfferCashView;

  @UiThread
  public OfferDetailsFragment_ViewBinding(final OfferDetailsFragment target, View source) {
    this.target = target;

    // Holder for a view that needs both a field and a listener, so the lookup and the click wiring
    // share one instance.
    View view;
    // Each required lookup throws with a message naming the field if the id is missing or the view
    // has the wrong type, so a layout change fails here rather than as a later null.
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgOfferDetail = Utils.findRequiredViewAsType(source, R.id.img_offer_detail, "field 'imgOfferDetail'", ImageView.class);
    target.tvOfferName = Utils.findRequiredViewAsType(source, R.id.tv_offer_name, "field 'tvOfferName'", TextView.class);
    target.tvOfferBrand = Utils.findRequiredViewAsType(source, R.id.tv_offer_brand, "field 'tvOfferBrand'", TextView.class);
    target.imgOffrClock = Utils.findRequiredViewAsType(source, R.id.img_offr_clock, "field 'imgOffrClock'", ImageView.class);
    target.tvOfferEnds = Utils.findRequiredViewAsType(source, R.id.tv_offer_ends, "field 'tvOfferEnds'", TextView.class);
    target.tvOfferDays = Utils.findRequiredViewAsType(source, R.id.tv_offer_days, "field 'tvOfferDays'", TextView.class);
    target.imgOfferStock = Utils.findRequiredViewAsType(source, R.id.img_offer_stock, "field 'imgOfferStock'", ImageView.class);
    target.tvOfferStock = Utils.findRequiredViewAsType(source, R.id.tv_offer_stock, "field 'tvOfferStock'", TextView.class);
    target.tvOfferLeft = Utils.findRequiredViewAsType(source, R.id.tv_offer_left, "field 'tvOfferLeft'", TextView.class);
    // Looked up without a cast first, so the raw view can receive the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_offer_cash, "field 'tvOfferCash' and method 'onViewClicked'");
    target.tvOfferCash = Utils.castView(view, R.id.tv_offer_cash, "field 'tvOfferCash'", TextView.class);
    tvOfferCashView = view;
    // The debouncing listener ignores repeated clicks that land before it re-enables itself, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    // Bound as a plain View, so any view type in the layout satisfies this field.
    target.tvOfferQuiz = Utils.findRequiredView(source, R.id.tv_offer_quiz, "field 'tvOfferQuiz'");
    target.imgQuiz = Utils.findRequiredViewAsType(source, R.id.img_quiz, "field 'imgQuiz'", ImageView.class);
    target.tvOfferGetQuiz = Utils.findRequiredViewAsType(source, R.id.tv_offer_get_quiz, "field 'tvOfferGetQuiz'", TextView.class);
    target.tvOfferGetCash = Utils.findRequiredViewAsType(source, R.id.tv_offer_get_cash, "field 'tvOfferGetCash'", TextView.class);
    target.tvOfferVideo = Utils.findRequiredView(source, R.id.tv_offer_video, "field 'tvOfferVideo'");
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvRewarded = Utils.findRequiredViewAsType(source, R.id.tv_rewarded, "field 'tvRewarded'", TextView.class);
    target.imgLimit = Utils.findRequiredViewAsType(source, R.id.img_limit, "field 'imgLimit'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    // Field names differ from the layout ids here; the lookup uses the ids, and the names are only
    // what the fragment sees.
    target.tvPickupTitle = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'tvPickupTitle'", TextView.class);
    target.tvPickupStore = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'tvPickupStore'", TextView.class);
    target.imageView12 = Utils.findRequiredViewAsType(source, R.id.imageView12, "field 'imageView12'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.howLayout = Utils.findRequiredViewAsType(source, R.id.howLayout, "field 'howLayout'", LinearLayout.class);
    target.txtHow = Utils.findRequiredViewAsType(source, R.id.textHow, "field 'txtHow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferDetailsFragment target = this.target;
    // A second unbind throws instead of silently running, because target is cleared just after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first also makes any later unbind hit the check above.
    this.target = null;

    // Nulling each field lets the views be collected while the fragment object itself lives on.
    target.txtHead = null;
    target.imgOfferDetail = null;
    target.tvOfferName = null;
    target.tvOfferBrand = null;
    target.imgOffrClock = null;
    target.tvOfferEnds = null;
    target.tvOfferDays = null;
    target.imgOfferStock = null;
    target.tvOfferStock = null;
    target.tvOfferLeft = null;
    target.tvOfferCash = null;
    target.tvOfferQuiz = null;
    target.imgQuiz = null;
    target.tvOfferGetQuiz = null;
    target.tvOfferGetCash = null;
    target.tvOfferVideo = null;
    target.imgVideo = null;
    target.tvVideo = null;
    target.tvRewarded = null;
    target.imgLimit = null;
    target.tvLimit = null;
    target.tvUser = null;
    target.imgLocation = null;
    target.tvPickupTitle = null;
    target.tvPickupStore = null;
    target.imageView12 = null;
    target.tvForget = null;
    target.tvPurchase = null;
    target.imgBack = null;
    target.textView4 = null;
    target.descLayout = null;
    target.webview = null;
    target.howLayout = null;
    target.txtHow = null;

    // Detaching the listener removes the anonymous class's hold on the fragment, which it captures
    // in order to call onViewClicked.
    tvOfferCashView.setOnClickListener(null);
    tvOfferCashView = null;
  }
}
