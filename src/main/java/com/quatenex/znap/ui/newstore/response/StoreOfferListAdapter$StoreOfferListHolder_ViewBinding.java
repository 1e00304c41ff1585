/*
 * Binds the six view fields of a StoreOfferListAdapter row holder to the views found by id in the
 * inflated row, and clears them again on unbind. The constructor fills the holder's fields as soon
 * as the binding object is created. unbind nulls the stored target and each field, so a second
 * call throws instead of silently repeating.
 */
package com.quatenex.znap.ui.newstore.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreOfferListAdapter$StoreOfferListHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private StoreOfferListAdapter.StoreOfferListHolder target;

  @UiThread
  public StoreOfferListAdapter$StoreOfferListHolder_ViewBinding(
      StoreOfferListAdapter.StoreOfferListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if source lacks the id or the
    // view is of another type, so the row layout must contain all six ids.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
    target.itemRecycle = Utils.findRequiredViewAsType(source, R.id.item_recycle, "field 'itemRecycle'", RecyclerView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", ConstraintLayout.class);
    target.imgView1 = Utils.findRequiredViewAsType(source, R.id.imgView1, "field 'imgView1'", ImageView.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCat, "field 'txtCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOfferListAdapter.StoreOfferListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the null check above.
    this.target = null;

    target.itemLayout = null;
    target.imgView = null;
    target.itemRecycle = null;
    target.linearView = null;
    target.imgView1 = null;
    target.txtCategory = null;
  }
}
