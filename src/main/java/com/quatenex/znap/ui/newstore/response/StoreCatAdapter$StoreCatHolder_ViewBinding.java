/*
 * Binds the three views of one category row to the fields of StoreCatAdapter.StoreCatHolder by id
 * and clears them again on unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.quatenex.znap.ui.newstore.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreCatAdapter$StoreCatHolder_ViewBinding implements Unbinder {
  private StoreCatAdapter.StoreCatHolder target;

  @UiThread
  public StoreCatAdapter$StoreCatHolder_ViewBinding(StoreCatAdapter.StoreCatHolder target,
      View source) {
    this.target = target;

    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
    // The imgOffers field is filled from the view whose id is imgLogo, so the field name and the
    // layout id differ.
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgOffers'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCatAdapter.StoreCatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the null check above.
    this.target = null;

    target.cardLayout = null;
    target.imgOffers = null;
    target.txtName = null;
  }
}
