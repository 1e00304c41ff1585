/*
 * Connects the fragment's view fields to the inflated layout: the constructor looks up each id in
 * the source view and assigns the view to the matching field, and fails with an exception naming
 * the field if a view is missing or of the wrong type. unbind clears the target and nulls every
 * field so the fragment holds no views afterwards.
 */
package com.quatenex.znap.ui.cashback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackFragment_ViewBinding implements Unbinder {
  private CashBackFragment target;

  @UiThread
  public CashBackFragment_ViewBinding(CashBackFragment target, View source) {
    this.target = target;

    target.rvCashback = Utils.findRequiredViewAsType(source, R.id.rv_cashback, "field 'rvCashback'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtTotalCash = Utils.findRequiredViewAsType(source, R.id.txtTotalcash, "field 'txtTotalCash'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackFragment target = this.target;
    // A second unbind throws, since the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCashback = null;
    target.imgBack = null;
    target.imgHead = null;
    target.txtHead = null;
    target.txtTotalCash = null;
    target.tvDate = null;
    target.txtLabel = null;
  }
}
