/*
 * Binds ContactActivity's nine annotated view fields to views found by id and clears them again on
 * unbind. ButterKnife.bind(this) in ContactActivity reaches this class through the one-argument
 * constructor, which searches the activity's decor view, so it needs setContentView to have run
 * first. Each lookup fails with an exception naming the field when the id is absent or the view
 * has a different type.
 */
package com.quatenex.znap.ui.otp;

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

public class ContactActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is what makes a second unbind throw.
   */
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // Every id used here must exist in the current content view with the declared class, or
    // binding stops at the first lookup that fails.
    target.contactlayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactlayout'", ConstraintLayout.class);
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgback'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.imgArt = Utils.findRequiredViewAsType(source, R.id.imgArt, "field 'imgArt'", ImageView.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edtMessage, "field 'edtMessage'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'btnSend'", Button.class);
    target.prgBar = Utils.findRequiredViewAsType(source, R.id.mainPrgbar, "field 'prgBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binding's references to the views; the activity must not use
    // them afterwards.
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
