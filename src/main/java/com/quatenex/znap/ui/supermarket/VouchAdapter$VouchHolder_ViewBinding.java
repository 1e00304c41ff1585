/*
 * Fills the view fields of a VouchAdapter.VouchHolder from its item layout, checking each one
 * against the field's type, and empties them on unbind.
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

public class VouchAdapter$VouchHolder_ViewBinding implements Unbinder {
  private VouchAdapter.VouchHolder target;

  @UiThread
  public VouchAdapter$VouchHolder_ViewBinding(VouchAdapter.VouchHolder target, View source) {
    this.target = target;

    // Several ids differ from the field names: container comes from container_offer, txtEarn from
    // txtEarnPay and txtAed from tv_aed_pay.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'container'", ConstraintLayout.class);
    target.txtEarn = Utils.findRequiredViewAsType(source, R.id.txtEarnPay, "field 'txtEarn'", TextView.class);
    target.consTitle = Utils.findRequiredViewAsType(source, R.id.consTitle, "field 'consTitle'", ConstraintLayout.class);
    target.txtUpto = Utils.findRequiredViewAsType(source, R.id.txtUpto, "field 'txtUpto'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed_pay, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchAdapter.VouchHolder target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.container = null;
    target.txtEarn = null;
    target.consTitle = null;
    target.txtUpto = null;
    target.txtAed = null;
  }
}
