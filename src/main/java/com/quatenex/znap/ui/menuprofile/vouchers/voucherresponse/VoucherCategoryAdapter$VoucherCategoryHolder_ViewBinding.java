/*
 * Connects the three view fields of a category holder to views in its row layout and clears them
 * on unbind. unbind may be called only once; a second call throws.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class VoucherCategoryAdapter$VoucherCategoryHolder_ViewBinding implements Unbinder {
  private VoucherCategoryAdapter.VoucherCategoryHolder target;

  @UiThread
  public VoucherCategoryAdapter$VoucherCategoryHolder_ViewBinding(
      VoucherCategoryAdapter.VoucherCategoryHolder target, View source) {
    this.target = target;

    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
    // imgOffers is looked up under R.id.imgLogo, the same id as the @BindView on that field.
    // Renaming either one means changing the other to match.
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgOffers'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCategoryAdapter.VoucherCategoryHolder target = this.target;
    // A null target means unbind has already run, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.imgOffers = null;
    target.txtName = null;
  }
}
