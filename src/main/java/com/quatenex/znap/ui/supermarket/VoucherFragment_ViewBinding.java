/*
 * Looks up the voucher screen's eighteen views by id in the source view and assigns them to the
 * fragment's fields, then releases them when unbind is called. The constructor is marked for the
 * UI thread, and a lookup that finds no view, or a view of the wrong class, makes ButterKnife
 * throw at that point. unbind clears the stored target first so that a second call throws, then
 * nulls every field.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  @UiThread
  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.voucherCycle = Utils.findRequiredViewAsType(source, R.id.voucherCycle, "field 'voucherCycle'", RecyclerView.class);
    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txtLocation, "field 'txtLocation'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.chkBalance = Utils.findRequiredViewAsType(source, R.id.chkBalance, "field 'chkBalance'", CheckBox.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
    target.txtAedAmount = Utils.findRequiredViewAsType(source, R.id.txtAedAmount, "field 'txtAedAmount'", TextView.class);
    target.txtAedAmount2 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount2, "field 'txtAedAmount2'", TextView.class);
    target.txtAedAmount3 = Utils.findRequiredViewAsType(source, R.id.txtAedAmount3, "field 'txtAedAmount3'", TextView.class);
    target.txtSubCash = Utils.findRequiredViewAsType(source, R.id.txtSubCash, "field 'txtSubCash'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The field name and the layout id differ here: txtTerms is found under the id terms, so
    // renaming either one means updating this lookup.
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'txtTerms'", TextView.class);
    target.consZnap = Utils.findRequiredViewAsType(source, R.id.consZnap, "field 'consZnap'", ConstraintLayout.class);
    // view3 is fetched without a type check, so any View class at that id in the layout is
    // accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtResult = null;
    target.imgLogo = null;
    target.voucherCycle = null;
    target.txtProceed = null;
    target.txtName = null;
    target.txtLocation = null;
    // After these assignments the fragment holds no reference to any of the bound views, so code
    // that runs after unbind must not use these fields.
    target.webView = null;
    target.chkBalance = null;
    target.txtBalance = null;
    target.txtAedAmount = null;
    target.txtAedAmount2 = null;
    target.txtAedAmount3 = null;
    target.txtSubCash = null;
    target.progressBar = null;
    target.txtTerms = null;
    target.consZnap = null;
    target.view3 = null;
  }
}
