/*
 * Wires the voucher row holder's three views from an inflated row and later releases them. The
 * constructor looks each view up by id in the source view and stores it in the holder's fields,
 * and unbind nulls those fields again and can succeed only once per binding.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class VoucherAdapter$VoucherViewHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.VoucherViewHolder target;

  @UiThread
  public VoucherAdapter$VoucherViewHolder_ViewBinding(VoucherAdapter.VoucherViewHolder target,
      View source) {
    this.target = target;

    target.consLayout = Utils.findRequiredViewAsType(source, R.id.consLayout, "field 'consLayout'", ConstraintLayout.class);
    target.txthead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txthead'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.VoucherViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call fail with this exception
    // instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consLayout = null;
    target.txthead = null;
    target.txtSub = null;
  }
}
