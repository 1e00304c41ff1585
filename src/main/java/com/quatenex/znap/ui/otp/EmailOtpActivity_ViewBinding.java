/*
 * Binds EmailOtpActivity's six annotated view fields, including the custom OtpEditText, to views
 * found by id and clears them on unbind. ButterKnife.bind(this) reaches it through the
 * one-argument constructor, which searches the decor view, so setContentView must run first.
 */
package com.quatenex.znap.ui.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class EmailOtpActivity_ViewBinding implements Unbinder {
  private EmailOtpActivity target;

  @UiThread
  public EmailOtpActivity_ViewBinding(EmailOtpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailOtpActivity_ViewBinding(EmailOtpActivity target, View source) {
    this.target = target;

    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", ConstraintLayout.class);
    // The passcode_view id must resolve to an OtpEditText; any other view type fails the lookup
    // with an exception naming passcodeView.
    target.passcodeView = Utils.findRequiredViewAsType(source, R.id.passcode_view, "field 'passcodeView'", OtpEditText.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tvResend'", TextView.class);
    target.tvEmailOtp = Utils.findRequiredViewAsType(source, R.id.tv_email_otp, "field 'tvEmailOtp'", TextView.class);
    target.countDownTimerTextView = Utils.findRequiredViewAsType(source, R.id.countDownTimerTextView, "field 'countDownTimerTextView'", TextView.class);
    target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailOtpActivity target = this.target;
    // Unbinding twice throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's bound fields are null and must not be used.
    target.topLayout = null;
    target.passcodeView = null;
    target.tvResend = null;
    target.tvEmailOtp = null;
    target.countDownTimerTextView = null;
    target.tvMobileNumber = null;
  }
}
