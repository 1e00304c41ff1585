/*
 * Wires the five views of the cashout options screen into a CashoutFragment and clears them again.
 * The amount text is bound from R.id.txtAmount into the field txtAvailCash, so the id and the
 * field name differ. Each lookup fails at once if its id is missing or of another class, and
 * unbind may run only once.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashoutFragment_ViewBinding implements Unbinder {
  private CashoutFragment target;

  @UiThread
  public CashoutFragment_ViewBinding(CashoutFragment target, View source) {
    this.target = target;

    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtAvailCash = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAvailCash'", TextView.class);
    target.menuCycle = Utils.findRequiredViewAsType(source, R.id.menuCycle, "field 'menuCycle'", RecyclerView.class);
    target.drawlayout = Utils.findRequiredViewAsType(source, R.id.drawLayout, "field 'drawlayout'", ConstraintLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutFragment target = this.target;
    // The first unbind nulled target, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHead = null;
    target.txtAvailCash = null;
    target.menuCycle = null;
    target.drawlayout = null;
    target.imgBack = null;
  }
}
