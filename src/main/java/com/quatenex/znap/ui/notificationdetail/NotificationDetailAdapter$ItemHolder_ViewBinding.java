/*
 * Binds the row views of a NotificationDetailAdapter.ItemHolder from an inflated item layout, and
 * clears them again. The constructor finds each view by id and assigns it to the holder's matching
 * package-private field. unbind nulls those fields and may run once only.
 */
package com.quatenex.znap.ui.notificationdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class NotificationDetailAdapter$ItemHolder_ViewBinding implements Unbinder {
  private NotificationDetailAdapter.ItemHolder target;

  @UiThread
  public NotificationDetailAdapter$ItemHolder_ViewBinding(NotificationDetailAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the source
    // view or the view has another type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.consLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.txtProduct = Utils.findRequiredViewAsType(source, R.id.txtProduct, "field 'txtProduct'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    // The field and id names differ here: txtcashback comes from R.id.txtcash, and txtSubHead from
    // R.id.txtSub on the next line.
    target.txtcashback = Utils.findRequiredViewAsType(source, R.id.txtcash, "field 'txtcashback'", TextView.class);
    target.txtSubHead = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSubHead'", TextView.class);
    target.rejectlayout = Utils.findRequiredViewAsType(source, R.id.rejectlayout, "field 'rejectlayout'", RelativeLayout.class);
    target.imgReject = Utils.findRequiredViewAsType(source, R.id.imgreject, "field 'imgReject'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailAdapter.ItemHolder target = this.target;
    // A second call to unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later call fails at
    // the check above.
    this.target = null;

    target.constraintLayout = null;
    target.txtProduct = null;
    target.txtStatus = null;
    target.txtcashback = null;
    target.txtSubHead = null;
    target.rejectlayout = null;
    target.imgReject = null;
    target.txtDesc = null;
  }
}
