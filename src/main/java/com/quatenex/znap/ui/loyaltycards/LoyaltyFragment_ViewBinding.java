/*
 * Connects LoyaltyFragment's six view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in the given source view and casts it to the field's
 * type; the lookup fails if a view is missing or has a different type. unbind sets the same fields
 * to null and may run only once per binding.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class LoyaltyFragment_ViewBinding implements Unbinder {
  private LoyaltyFragment target;

  @UiThread
  public LoyaltyFragment_ViewBinding(LoyaltyFragment target, View source) {
    // Kept only so that unbind can reach the fields it must clear.
    this.target = target;

    target.cardsRecycle = Utils.findRequiredViewAsType(source, R.id.cardsRecycle, "field 'cardsRecycle'", RecyclerView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyFragment target = this.target;
    // A second unbind call throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, which is what marks this binding as used.
    this.target = null;

    target.cardsRecycle = null;
    target.txtMiddle = null;
    target.progressBar = null;
    target.imgBack = null;
    target.imgHead = null;
    target.txtHead = null;
  }
}
