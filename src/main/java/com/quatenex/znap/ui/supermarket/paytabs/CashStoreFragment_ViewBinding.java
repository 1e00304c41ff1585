/*
 * Binds five views of a CashStoreFragment layout to its fields by resource id and casts each one
 * to the field's type. `unbind` nulls those fields and clears the stored fragment, so a second
 * `unbind` throws.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashStoreFragment_ViewBinding implements Unbinder {
  private CashStoreFragment target;

  @UiThread
  public CashStoreFragment_ViewBinding(CashStoreFragment target, View source) {
    this.target = target;

    target.txtStoredAmt = Utils.findRequiredViewAsType(source, R.id.txtStoredAmt, "field 'txtStoredAmt'", TextView.class);
    target.txtRefId = Utils.findRequiredViewAsType(source, R.id.txtRefId, "field 'txtRefId'", TextView.class);
    // The field names differ from their ids here and on the next line. `txtChekPay` comes from
    // `R.id.txtChkPay`, and `imgback` comes from `R.id.imgBack`.
    target.txtChekPay = Utils.findRequiredViewAsType(source, R.id.txtChkPay, "field 'txtChekPay'", TextView.class);
    target.imgback = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgback'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStoredAmt = null;
    target.txtRefId = null;
    target.txtChekPay = null;
    target.imgback = null;
    target.txtHead = null;
  }
}
