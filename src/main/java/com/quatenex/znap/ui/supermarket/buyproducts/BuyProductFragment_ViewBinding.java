/*
 * Connects BuyProductFragment's four BindView fields to views found by id in the inflated layout,
 * and clears them again. The constructor, reached through ButterKnife.bind, throws with the quoted
 * field name if an id is missing or has another view type. unbind nulls target before clearing, so
 * a second call throws IllegalStateException, and it nulls the same four fields the constructor
 * assigned.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BuyProductFragment_ViewBinding implements Unbinder {
  private BuyProductFragment target;

  @UiThread
  public BuyProductFragment_ViewBinding(BuyProductFragment target, View source) {
    this.target = target;

    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.branchRecycle = Utils.findRequiredViewAsType(source, R.id.branchRecycle, "field 'branchRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtResult = null;
    target.imgBack = null;
    target.searchView = null;
    target.branchRecycle = null;
  }
}
