/*
 * Attaches the membership holder's view fields to views in one list item by id, and clears them
 * again. Each lookup in the constructor fails with an exception naming the field if the view is
 * missing or of the wrong type. unbind releases the holder and nulls every field, and it throws if
 * called twice.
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

public class MembershipAdapter$MembershipHolder_ViewBinding implements Unbinder {
  private MembershipAdapter.MembershipHolder target;

  @UiThread
  public MembershipAdapter$MembershipHolder_ViewBinding(MembershipAdapter.MembershipHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    // The container field is bound to the container_offer id, so the field name does not match the
    // layout id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_offer, "field 'container'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtSepHead = Utils.findRequiredViewAsType(source, R.id.txtSephead, "field 'txtSepHead'", TextView.class);
    target.txtEarn = Utils.findRequiredViewAsType(source, R.id.txtEarnPay, "field 'txtEarn'", TextView.class);
    target.consTitle = Utils.findRequiredViewAsType(source, R.id.consTitle, "field 'consTitle'", ConstraintLayout.class);
    target.txtUpto = Utils.findRequiredViewAsType(source, R.id.txtUpto, "field 'txtUpto'", TextView.class);
    // txtAed is filled from tv_aed_pay, the view that shows percent cashback.
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed_pay, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembershipAdapter.MembershipHolder target = this.target;
    // Clearing target first makes any later unbind call fail at once.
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
