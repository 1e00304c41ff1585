/*
 * Connects PaymentSupportActivity's nine view fields to the views found under a root, and clears
 * them later. The one-argument constructor uses the activity window's decor view as that root, so
 * it needs setContentView to have run first. The two-argument form looks up each id, casts it, and
 * fails on a missing or mistyped view. unbind nulls the same fields and throws if it is called a
 * second time.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PaymentSupportActivity_ViewBinding implements Unbinder {
  private PaymentSupportActivity target;

  @UiThread
  public PaymentSupportActivity_ViewBinding(PaymentSupportActivity target) {
    // The decor view holds the content set by setContentView, so the ids from fragment_contact are
    // found through it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSupportActivity_ViewBinding(PaymentSupportActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view has another type. The quoted
    // field name appears in that error.
    target.contactlayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactlayout'", ConstraintLayout.class);
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgback'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.imgArt = Utils.findRequiredViewAsType(source, R.id.imgArt, "field 'imgArt'", ImageView.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    // The progress bar's id is mainPrgbar while the field is named prgBar; only the id has to
    // match the layout.
    target.prgBar = Utils.findRequiredViewAsType(source, R.id.mainPrgbar, "field 'prgBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSupportActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactlayout = null;
    target.imgback = null;
    target.txtHead = null;
    target.imgHead = null;
    target.imgArt = null;
    target.edtSubject = null;
    target.edtMessage = null;
    target.btnSend = null;
    target.prgBar = null;
  }
}
