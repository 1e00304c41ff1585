/*
 * Binds BankDetailsFragment's ten view fields to their ids in the given layout and sends clicks on
 * imageView20 and imageView6 to onViewClicked. Unbind nulls all of those fields and removes the
 * two click listeners. It keeps its own references to the two clickable views so it can still
 * detach their listeners after the fragment's fields are cleared.
 */
package com.quatenex.znap.ui.bankdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BankDetailsFragment_ViewBinding implements Unbinder {
  private BankDetailsFragment target;

  /**
   * Held apart from target.imageView20 so unbind can still remove the listener after that field is
   * nulled.
   */
  private View imageView20Clickable;

  private View imageView6Clickable;

  @UiThread
  public BankDetailsFragment_ViewBinding(final BankDetailsFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and the description names both, so
    // the error for a missing view mentions both uses.
    view = Utils.findRequiredView(source, R.id.imageView20, "field 'imageView20' and method 'onViewClicked'");
    target.imageView20 = Utils.castView(view, R.id.imageView20, "field 'imageView20'", ImageView.class);
    imageView20Clickable = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    imageView6Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields need no listener, only a lookup that throws if the view is missing or has the
    // wrong type.
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.txtLogo = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'txtLogo'", TextView.class);
    target.edtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'edtBank'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtUserEmail = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'edtUserEmail'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankDetailsFragment target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView20 = null;
    target.imageView6 = null;
    target.imageView4 = null;
    target.imageView7 = null;
    target.imageView8 = null;
    target.txtLogo = null;
    target.edtBank = null;
    target.edtAccount = null;
    target.edtUserEmail = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners that call target.
    imageView20Clickable.setOnClickListener(null);
    imageView20Clickable = null;
    imageView6Clickable.setOnClickListener(null);
    imageView6Clickable = null;
  }
}
