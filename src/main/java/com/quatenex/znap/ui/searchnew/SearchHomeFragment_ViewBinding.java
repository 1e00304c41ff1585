/*
 * Connects the search fragment's fields to views in its inflated layout. The constructor finds
 * each view by id and casts it to the field's type. unbind nulls every field and drops the
 * fragment reference so the views can be released.
 */
package com.quatenex.znap.ui.searchnew;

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

public class SearchHomeFragment_ViewBinding implements Unbinder {
  private SearchHomeFragment target;

  @UiThread
  public SearchHomeFragment_ViewBinding(SearchHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type, so a
    // layout change that drops or retypes a view fails as soon as the fragment binds.
    target.cycleLayout = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'cycleLayout'", RecyclerView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    // The id recycle_horizontal feeds the field horizontalView, so the field name does not follow
    // the id.
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // The id txtHead1 feeds the field txtResult; since the names differ, renaming one does not
    // rename the other.
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtResult'", TextView.class);
    target.consVoucherHead = Utils.findRequiredViewAsType(source, R.id.consVoucherHead, "field 'consVoucherHead'", CardView.class);
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.imgVoucher, "field 'imgVoucher'", ImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStoreName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeFragment target = this.target;
    // Only one unbind is allowed; a second call throws instead of nulling the fields again.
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
