/*
 * Finds the three views an item row needs inside its root view and stores them in the holder's
 * fields, then clears those fields again on unbind. The constructor is meant for the UI thread,
 * and unbind may run only once per binding.
 */
package com.quatenex.znap.ui.categorieslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class HorizontalAdater$ItemHolder_ViewBinding implements Unbinder {
  private HorizontalAdater.ItemHolder target;

  @UiThread
  public HorizontalAdater$ItemHolder_ViewBinding(HorizontalAdater.ItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view is not the given
    // type; the quoted text names the field in that error.
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgOffers, "field 'imgOffers'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView'", CardView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalAdater.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.imgOffers = null;
    target.cardView = null;
    target.txtTitle = null;
  }
}
