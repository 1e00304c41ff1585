/*
 * ButterKnife binding for WithdrawMoneyFragment. The constructor looks up each annotated id in the
 * inflated view, casts it and assigns it into the fragment's field. Five clickable views also get
 * debouncing listeners that forward to OnViewClicked or onViewClicked. Those five views are kept
 * in this object's fields so unbind can detach their listeners after nulling every bound field.
 * unbind works once, and a second call throws.
 */
package com.quatenex.znap.ui.withdrawmoney;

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

public class WithdrawMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private WithdrawMoneyFragment target;

  /**
   * These hold only the views given click listeners, so unbind can remove the listeners without
   * looking the views up again.
   */
  private View imageView20Click;
  private View imageView7Click;
  private View imageView8Click;
  private View cardBankClick;
  private View cardPaypalClick;

  /**
   * Any id missing from source, or a view of the wrong type, makes the lookup throw. The
   * description string goes into that exception message.
   */
  @UiThread
  public WithdrawMoneyFragment_ViewBinding(final WithdrawMoneyFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the untyped view is also needed
    // to attach the listener. Views without clicks use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.imageView20, "field 'imageView20' and method 'onViewClicked'");
    target.imageView20 = Utils.castView(view, R.id.imageView20, "field 'imageView20'", ImageView.class);
    imageView20Click = view;
    // The debouncing listener ignores further clicks until a runnable posted after the first click
    // has run. A quick double tap therefore reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    // imageView7 and imageView8 route to OnViewClicked with a capital O, and the other clickable
    // views go to onViewClicked. Each method then switches on the view id.
    view = Utils.findRequiredView(source, R.id.imageView7, "field 'imageView7' and method 'OnViewClicked'");
    target.imageView7 = Utils.castView(view, R.id.imageView7, "field 'imageView7'", ImageView.class);
    imageView7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'OnViewClicked'");
    target.imageView8 = Utils.castView(view, R.id.imageView8, "field 'imageView8'", ImageView.class);
    imageView8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.img_bank, "field 'imgBank'", ImageView.class);
    target.imgAccount = Utils.findRequiredViewAsType(source, R.id.img_account, "field 'imgAccount'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvBankDetails = Utils.findRequiredViewAsType(source, R.id.tv_bank_details, "field 'tvBankDetails'", TextView.class);
    // Both cards use the same lookup, cast, remember and listen sequence as the icons, and they
    // forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_bank, "field 'cardBank' and method 'onViewClicked'");
    target.cardBank = Utils.castView(view, R.id.card_bank, "field 'cardBank'", CardView.class);
    cardBankClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPaypal = Utils.findRequiredViewAsType(source, R.id.img_paypal, "field 'imgPaypal'", ImageView.class);
    target.tvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tvPaypal'", TextView.class);
    target.tvPaypalDetails = Utils.findRequiredViewAsType(source, R.id.tv_paypal_details, "field 'tvPaypalDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_paypal, "field 'cardPaypal' and method 'onViewClicked'");
    target.cardPaypal = Utils.castView(view, R.id.card_paypal, "field 'cardPaypal'", CardView.class);
    cardPaypalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first so any later call fails at the guard. It then drops every bound view from
   * the fragment and finally removes the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing views that are no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView20 = null;
    target.imageView6 = null;
    target.imageView4 = null;
    target.imageView7 = null;
    target.imageView8 = null;
    target.textView19 = null;
    target.imgBank = null;
    target.imgAccount = null;
    target.tvAccount = null;
    target.tvBankDetails = null;
    target.cardBank = null;
    target.imgPaypal = null;
    target.tvPaypal = null;
    target.tvPaypalDetails = null;
    target.cardPaypal = null;

    // Each listener is an anonymous class that captures target. Setting it to null removes that
    // reference from the view, and nulling the field releases the view from this binding.
    imageView20Click.setOnClickListener(null);
    imageView20Click = null;
    imageView7Click.setOnClickListener(null);
    imageView7Click = null;
    imageView8Click.setOnClickListener(null);
    imageView8Click = null;
    cardBankClick.setOnClickListener(null);
    cardBankClick = null;
    cardPaypalClick.setOnClickListener(null);
    cardPaypalClick = null;
  }
}
