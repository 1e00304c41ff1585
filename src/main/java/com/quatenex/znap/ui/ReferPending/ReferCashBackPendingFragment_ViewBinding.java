/*
 * Looks up each of the fragment's views by id and assigns it to the matching field. A missing id
 * or a wrong view type fails at once with a message naming the field. imgBack and imgHead get
 * click listeners that both call onViewClicked. unbind reverses this by clearing every field and
 * both listeners, and it may run only once.
 */
package com.quatenex.znap.ui.ReferPending;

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

public class ReferCashBackPendingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReferCashBackPendingFragment target;

  /**
   * Kept so unbind can remove the click listener; the field imgBack itself is cleared first.
   */
  private View imgBackView;

  private View imgHeadView;

  @UiThread
  public ReferCashBackPendingFragment_ViewBinding(final ReferCashBackPendingFragment target, View source) {
    this.target = target;

    View view;
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.rvPending = Utils.findRequiredViewAsType(source, R.id.rv_pending, "field 'rvPending'", RecyclerView.class);
    target.tvEarnAmount = Utils.findRequiredViewAsType(source, R.id.tv_earn_amount, "field 'tvEarnAmount'", TextView.class);
    target.cardRefer = Utils.findRequiredViewAsType(source, R.id.card_refer, "field 'cardRefer'", CardView.class);
    target.tvCashAde = Utils.findRequiredViewAsType(source, R.id.tv_cash_ade, "field 'tvCashAde'", TextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.imgWhatsapp = Utils.findRequiredViewAsType(source, R.id.img_whatsapp, "field 'imgWhatsapp'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.emptyLottie = Utils.findRequiredViewAsType(source, R.id.emptyLottie, "field 'emptyLottie'", Button.class);
    // The message names both the field and the method, because the view serves both.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgHead, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.imgHead, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field txtMany is bound to the id textView38; the two names differ.
    target.txtMany = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'txtMany'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferCashBackPendingFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPending = null;
    target.rvPending = null;
    target.tvEarnAmount = null;
    target.cardRefer = null;
    target.tvCashAde = null;
    target.imgMessage = null;
    target.imgWhatsapp = null;
    target.imgShare = null;
    target.emptyLottie = null;
    target.imgBack = null;
    target.txtHead = null;
    target.imgHead = null;
    target.txtMany = null;
    target.textView2 = null;
    target.tvCashback = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // click classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
  }
}
