/*
 * Wires the eight view fields of a SubscriptionAdapter.SubscriptionHolder to views inside one row
 * and later clears them. The constructor looks up each view by its layout id and assigns it to the
 * holder. unbind() sets the same fields back to null and can succeed only once per binding.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SubscriptionAdapter$SubscriptionHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get filled. unbind() sets it to null, which marks this binding
   * as cleared.
   */
  private SubscriptionAdapter.SubscriptionHolder target;

  @UiThread
  public SubscriptionAdapter$SubscriptionHolder_ViewBinding(SubscriptionAdapter.SubscriptionHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so a
    // layout change fails here at bind time. The quoted string only names the field in that error.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'container'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    // The layout id is spelled txtSephead, unlike the field txtSepHead. The layout must declare
    // the id as written here.
    target.txtSepHead = Utils.findRequiredViewAsType(source, R.id.txtSephead, "field 'txtSepHead'", TextView.class);
    target.txtEarn = Utils.findRequiredViewAsType(source, R.id.txtEarnPay, "field 'txtEarn'", TextView.class);
    target.consTitle = Utils.findRequiredViewAsType(source, R.id.consTitle, "field 'consTitle'", ConstraintLayout.class);
    target.txtUpto = Utils.findRequiredViewAsType(source, R.id.txtUpto, "field 'txtUpto'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed_pay, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.SubscriptionHolder target = this.target;
    // The first call nulls target before clearing the fields, so any second call stops here with
    // an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.container = null;
    target.imgLogo = null;
    target.txtSepHead = null;
    target.txtEarn = null;
    target.consTitle = null;
    target.txtUpto = null;
    target.txtAed = null;
  }
}
