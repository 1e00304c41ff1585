/*
 * Connects VoucherListFragment's twelve annotated view fields to an inflated layout and clears
 * them on unbind. The constructor looks up each id in the given root view, checks its type and
 * stores it. unbind forgets the fragment and sets each field back to null, in the same order as
 * the lookups.
 */
package com.quatenex.znap.ui.menuprofile.vouchers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class VoucherListFragment_ViewBinding implements Unbinder {
  private VoucherListFragment target;

  @UiThread
  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type, so all twelve ids must exist in the inflated layout.
    target.cycleLayout = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'cycleLayout'", RecyclerView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // The id txtHead1 lands in the field txtResult; the quoted text in any error message gives the
    // field name, not the id.
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtResult'", TextView.class);
    // The view behind consVoucherHead must be a CardView in the layout, or this lookup fails.
    target.consVoucherHead = Utils.findRequiredViewAsType(source, R.id.consVoucherHead, "field 'consVoucherHead'", CardView.class);
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.imgVoucher, "field 'imgVoucher'", ImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cycleLayout = null;
    target.txtMiddle = null;
    target.imgBack = null;
    target.imgHead = null;
    target.horizontalView = null;
    target.searchView = null;
    target.progressBar = null;
    target.txtHead = null;
    target.txtResult = null;
    target.consVoucherHead = null;
    target.imgVoucher = null;
    target.txtStoreName = null;
  }
}
