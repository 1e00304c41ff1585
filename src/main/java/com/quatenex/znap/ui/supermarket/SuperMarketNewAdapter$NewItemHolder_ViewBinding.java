/*
 * Wires the ten view fields of an adapter's row holder to the views of one inflated row and clears
 * them again on unbind. The constructor looks up every view by resource id from the given source
 * view and assigns it straight into the holder's package-private fields. unbind must run at most
 * once per binding: it drops the holder reference first, so a second call fails instead of
 * clearing twice.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SuperMarketNewAdapter$NewItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SuperMarketNewAdapter.NewItemHolder target;

  @UiThread
  public SuperMarketNewAdapter$NewItemHolder_ViewBinding(SuperMarketNewAdapter.NewItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view is not of the
    // requested class; the quoted field name is only used in that failure message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView'", CardView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.imgBill1 = Utils.findRequiredViewAsType(source, R.id.imgBill1, "field 'imgBill1'", ImageView.class);
    target.imgPay1 = Utils.findRequiredViewAsType(source, R.id.imgPay1, "field 'imgPay1'", ImageView.class);
    target.imgVoucher1 = Utils.findRequiredViewAsType(source, R.id.imgVoucher1, "field 'imgVoucher1'", ImageView.class);
    target.imgMember1 = Utils.findRequiredViewAsType(source, R.id.imgMember1, "field 'imgMember1'", ImageView.class);
    target.imgSubs1 = Utils.findRequiredViewAsType(source, R.id.imgSubs1, "field 'imgSubs1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperMarketNewAdapter.NewItemHolder target = this.target;
    // Throwing here makes a second unbind an error rather than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder stop pointing at views of a row that is no longer bound.
    target.cardView = null;
    target.txtAed = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtSub = null;
    target.imgBill1 = null;
    target.imgPay1 = null;
    target.imgVoucher1 = null;
    target.imgMember1 = null;
    target.imgSubs1 = null;
  }
}
