/*
 * Connects CardsFragment's five view fields to views found by id in its inflated layout, and
 * clears them all again on unbind.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CardsFragment_ViewBinding implements Unbinder {
  private CardsFragment target;

  @UiThread
  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type; the quoted field
    // name appears in that error message.
    target.cardsRecycle = Utils.findRequiredViewAsType(source, R.id.allCards, "field 'cardsRecycle'", RecyclerView.class);
    target.popularCycle = Utils.findRequiredViewAsType(source, R.id.popularCards, "field 'popularCycle'", RecyclerView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsRecycle = null;
    target.popularCycle = null;
    target.txtMiddle = null;
    target.imgBack = null;
    target.txtHead = null;
  }
}
