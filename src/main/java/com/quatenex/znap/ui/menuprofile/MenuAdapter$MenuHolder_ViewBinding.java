/*
 * Attaches a MenuHolder to its item layout. The constructor fills the card, image and label fields
 * with views found by id, and fails if an id is missing or its view has the wrong type. unbind
 * nulls those fields again. No click listener is set here, because MenuAdapter attaches its own in
 * onBindViewHolder.
 */
package com.quatenex.znap.ui.menuprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class MenuAdapter$MenuHolder_ViewBinding implements Unbinder {
  private MenuAdapter.MenuHolder target;

  @UiThread
  public MenuAdapter$MenuHolder_ViewBinding(MenuAdapter.MenuHolder target, View source) {
    this.target = target;

    target.cardOffers = Utils.findRequiredViewAsType(source, R.id.cardOffers, "field 'cardOffers'", CardView.class);
    target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgOffers, "field 'imgOffers'", ImageView.class);
    target.txtOffers = Utils.findRequiredViewAsType(source, R.id.txtOffers, "field 'txtOffers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuAdapter.MenuHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardOffers = null;
    target.imgOffers = null;
    target.txtOffers = null;
  }
}
