/*
 * Connects a notification row holder to its inflated item layout. The constructor looks up six
 * views by id, stores them into the holder's fields and routes taps on the row container to the
 * holder's click handler. unbind reverses all of this, clearing the fields and the listener, and
 * may run once per binding.
 */
package com.quatenex.znap.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class NotificationAdapter$NotificationHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private NotificationAdapter.NotificationHolder target;

  /**
   * Kept so unbind can still detach the click listener after the holder's own field has been
   * cleared.
   */
  private View consLayoutView;

  @UiThread
  public NotificationAdapter$NotificationHolder_ViewBinding(
      final NotificationAdapter.NotificationHolder target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.consLayout, "field 'consLayout' and method 'onViewClicked'");
    target.consLayout = Utils.castView(view, R.id.consLayout, "field 'consLayout'", ConstraintLayout.class);
    consLayoutView = view;
    // The debouncing wrapper drops a click that arrives right after another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'txtOrderNo'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'txtMessage'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'txtTime'", TextView.class);
    target.txtGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'txtGeneral'", TextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationHolder target = this.target;
    // Treating a null target as already cleared makes a repeated unbind fail loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consLayout = null;
    target.txtOrderNo = null;
    target.txtMessage = null;
    target.txtTime = null;
    target.txtGeneral = null;
    target.imgCircle = null;

    consLayoutView.setOnClickListener(null);
    consLayoutView = null;
  }
}
