/*
 * Wires the views of a popular-search row into the fields of PopSearchAdapter.ItemViewHolder, and
 * later releases them. The constructor looks up six required views by id in the source view and
 * assigns them to the holder. unbind clears the same fields and the stored target, so a binding
 * can be released only once.
 */
package com.quatenex.znap.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PopSearchAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PopSearchAdapter.ItemViewHolder target;

  @UiThread
  public PopSearchAdapter$ItemViewHolder_ViewBinding(PopSearchAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source. The row layout must therefore contain
    // all six ids, including txtType, which the holder then hides.
    target.searchItem = Utils.findRequiredViewAsType(source, R.id.search_item, "field 'searchItem'", LinearLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.imgProduct, "field 'imgProduct'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", TextView.class);
    target.txtEnd = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopSearchAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchItem = null;
    target.imgProduct = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtType = null;
    target.txtEnd = null;
  }
}
