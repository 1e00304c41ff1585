/*
 * Connects CashBackEarnFragment to its layout. The constructor finds each view by id, casts it to
 * its field's type, stores it in the fragment's package-visible fields, and attaches click
 * listeners that forward to onViewClicked for the back icon and imageView16. unbind clears every
 * field and both listeners, and may run only once. Fields such as imgWhatsapp are only bound here;
 * their listeners are set in the fragment itself.
 */
package com.quatenex.znap.ui.cashbackearn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackEarnFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null here and throws.
   */
  private CashBackEarnFragment target;

  /**
   * The clickable views are kept apart from the fragment's fields so unbind can detach their
   * listeners after those fields are cleared.
   */
  private View imgBackView;

  private View imageView16View;

  @UiThread
  public CashBackEarnFragment_ViewBinding(final CashBackEarnFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once for a quick
    // double tap on the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, failing if the view is missing or
    // has another type.
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
    target.tvCashAde = Utils.findRequiredViewAsType(source, R.id.tv_cash_ade, "field 'tvCashAde'", TextView.class);
    target.tvEarnAmount = Utils.findRequiredViewAsType(source, R.id.tv_earn_amount, "field 'tvEarnAmount'", TextView.class);
    target.cardRefer = Utils.findRequiredViewAsType(source, R.id.card_refer, "field 'cardRefer'", CardView.class);
    target.tvNetwork = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tvNetwork'", TextView.class);
    target.rvReferal = Utils.findRequiredViewAsType(source, R.id.rv_referal, "field 'rvReferal'", RecyclerView.class);
    target.emptyLottie = Utils.findRequiredViewAsType(source, R.id.emptyLottie, "field 'emptyLottie'", Button.class);
    target.tvEarnMore = Utils.findRequiredViewAsType(source, R.id.tv_earn_more, "field 'tvEarnMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView16, "field 'imageView16' and method 'onViewClicked'");
    target.imageView16 = Utils.castView(view, R.id.imageView16, "field 'imageView16'", ImageView.class);
    imageView16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgWhatsapp = Utils.findRequiredViewAsType(source, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.txtMany = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'txtMany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackEarnFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtHead = null;
    target.imgHead = null;
    target.tvEarn = null;
    target.tvCashback = null;
    target.tvCashAde = null;
    target.tvEarnAmount = null;
    target.cardRefer = null;
    target.tvNetwork = null;
    target.rvReferal = null;
    target.emptyLottie = null;
    target.tvEarnMore = null;
    target.imageView16 = null;
    target.imgWhatsapp = null;
    target.imgShare = null;
    target.imgMessage = null;
    target.txtMany = null;

    // Removing the listeners stops a click after unbind from calling back into the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imageView16View.setOnClickListener(null);
    imageView16View = null;
  }
}
