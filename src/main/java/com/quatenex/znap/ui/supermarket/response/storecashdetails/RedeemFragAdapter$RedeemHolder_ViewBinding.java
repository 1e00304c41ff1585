/*
 * Connects a RedeemFragAdapter.RedeemHolder to the row's image and three text views by id, and
 * unbind drops those references again.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class RedeemFragAdapter$RedeemHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value marks the binding as spent.
   */
  private RedeemFragAdapter.RedeemHolder target;

  @UiThread
  public RedeemFragAdapter$RedeemHolder_ViewBinding(RedeemFragAdapter.RedeemHolder target,
      View source) {
    this.target = target;

    // Lookup fails with the quoted field name if the row lacks this id or has the wrong view type.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRef = Utils.findRequiredViewAsType(source, R.id.txtRef, "field 'txtRef'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemFragAdapter.RedeemHolder target = this.target;
    // Rejects repeated unbinding with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtDate = null;
    target.txtRef = null;
    target.txtAed = null;
  }
}
