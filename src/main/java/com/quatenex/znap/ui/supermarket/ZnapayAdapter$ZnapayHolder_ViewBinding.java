/*
 * Connects the pay offer row holder's five views to their layout ids and clears them again in
 * unbind, which throws if it is called twice.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ZnapayAdapter$ZnapayHolder_ViewBinding implements Unbinder {
  private ZnapayAdapter.ZnapayHolder target;

  @UiThread
  public ZnapayAdapter$ZnapayHolder_ViewBinding(ZnapayAdapter.ZnapayHolder target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // Three fields use ids under other names: container maps to container_offer, txtEarn to
    // txtEarnPay and txtAed to tv_aed_pay. If any of these ids is missing from the row layout, the
    // lookup throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'container'", ConstraintLayout.class);
    target.txtEarn = Utils.findRequiredViewAsType(source, R.id.txtEarnPay, "field 'txtEarn'", TextView.class);
    target.txtUpto = Utils.findRequiredViewAsType(source, R.id.txtUpto, "field 'txtUpto'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed_pay, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZnapayAdapter.ZnapayHolder target = this.target;
    // Nulling target before the fields makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.container = null;
    target.txtEarn = null;
    target.txtUpto = null;
    target.txtAed = null;
  }
}
