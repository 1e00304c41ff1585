/*
 * Wires the six views of a cashout menu row into a CashoutAdapter.CashoutHolder and clears them
 * again. Four lookups cast to ConstraintLayout, ImageView or TextView. view1 and view2 go through
 * findRequiredView, which only checks that the id exists, because their fields are plain View.
 */
package com.quatenex.znap.ui.menuprofile.cashouts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashoutAdapter$CashoutHolder_ViewBinding implements Unbinder {
  private CashoutAdapter.CashoutHolder target;

  @UiThread
  public CashoutAdapter$CashoutHolder_ViewBinding(CashoutAdapter.CashoutHolder target, View source) {
    this.target = target;

    target.consItem = Utils.findRequiredViewAsType(source, R.id.consItem, "field 'consItem'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashoutAdapter.CashoutHolder target = this.target;
    // A repeated unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consItem = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtEnd = null;
    target.view1 = null;
    target.view2 = null;
  }
}
