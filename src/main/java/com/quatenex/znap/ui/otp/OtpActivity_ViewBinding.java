/*
 * Connects OtpActivity's annotated view fields to views found by ID under a given root and routes
 * passcode_view clicks to onViewClicked through a debouncing listener. unbind reverses this by
 * nulling each field and detaching that listener.
 */
package com.quatenex.znap.ui.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View passcodeViewView;

  @UiThread
  public OtpActivity_ViewBinding(OtpActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.passcode_view, "field 'passcodeView' and method 'onViewClicked'");
    target.passcodeView = Utils.castView(view, R.id.passcode_view, "field 'passcodeView'", OtpEditText.class);
    // The clicked view is kept so unbind can detach its listener after the target's field is
    // nulled.
    passcodeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", TextView.class);
    target.tvEmailOtp = Utils.findRequiredViewAsType(source, R.id.tv_email_otp, "field 'tvEmailOtp'", TextView.class);
    target.countDownTimerTextView = Utils.findRequiredViewAsType(source, R.id.countDownTimerTextView, "field 'countDownTimerTextView'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtpActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.passcodeView = null;
    target.tvResend = null;
    target.tvEmailOtp = null;
    target.countDownTimerTextView = null;
    target.tvMobileNumber = null;

    passcodeViewView.setOnClickListener(null);
    passcodeViewView = null;
  }
}
