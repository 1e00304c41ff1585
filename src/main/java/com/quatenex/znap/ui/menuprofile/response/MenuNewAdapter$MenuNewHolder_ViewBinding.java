/*
 * ButterKnife binding for a menu row holder. The constructor fills the holder's six fields from
 * the row view, with four of them typed and the two divider views kept as plain View, and unbind
 * nulls them. MenuNewHolder's constructor creates this object through ButterKnife.bind before it
 * snapshots the margins of imgLogo, txtTitle and txtEnd. That order matters, because those fields
 * must be set before they are read.
 */
package com.quatenex.znap.ui.menuprofile.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class MenuNewAdapter$MenuNewHolder_ViewBinding implements Unbinder {
  private MenuNewAdapter.MenuNewHolder target;

  @UiThread
  public MenuNewAdapter$MenuNewHolder_ViewBinding(MenuNewAdapter.MenuNewHolder target,
      View source) {
    this.target = target;

    target.consItem = Utils.findRequiredViewAsType(source, R.id.consItem, "field 'consItem'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
    // The dividers need only visibility changes, so the untyped lookup is enough.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuNewAdapter.MenuNewHolder target = this.target;
    // Calling unbind again throws rather than passing silently.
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
