/*
 * Connects the five view fields of a menu voucher holder to the views in its row layout, then
 * clears them again when the row is unbound. The constructor looks up each field by resource id
 * under the given source view. unbind sets the same fields back to null and may run only once,
 * because a second call finds no target and throws.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class MenuVoucherAdapter$MenuVoucherHolder_ViewBinding implements Unbinder {
  private MenuVoucherAdapter.MenuVoucherHolder target;

  @UiThread
  public MenuVoucherAdapter$MenuVoucherHolder_ViewBinding(MenuVoucherAdapter.MenuVoucherHolder target,
      View source) {
    this.target = target;

    // If an id is missing, or its view is not of the requested class, the lookup throws an
    // exception that names the field. A layout that lacks any of these ids therefore cannot be
    // bound.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtVoucherCount, "field 'txtVoucherCount'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuVoucherAdapter.MenuVoucherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind hits the null check above
    // and throws.
    this.target = null;

    target.cardView = null;
    target.imgLogo = null;
    target.txtStore = null;
    target.txtVoucherCount = null;
    target.txtAmount = null;
  }
}
