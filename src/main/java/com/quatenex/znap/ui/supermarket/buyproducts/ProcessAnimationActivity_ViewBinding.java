/*
 * Fills ProcessAnimationActivity's six view fields from a source view and nulls them on unbind.
 * The one-argument form searches the window's decor view, so the layout must be set first. A
 * missing or mistyped view throws at construction, and a second unbind throws.
 */
package com.quatenex.znap.ui.supermarket.buyproducts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.quatenex.znap.R;

public class ProcessAnimationActivity_ViewBinding implements Unbinder {
  private ProcessAnimationActivity target;

  @UiThread
  public ProcessAnimationActivity_ViewBinding(ProcessAnimationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessAnimationActivity_ViewBinding(ProcessAnimationActivity target, View source) {
    this.target = target;

    target.successView = Utils.findRequiredViewAsType(source, R.id.successView, "field 'successView'", LottieAnimationView.class);
    target.failedView = Utils.findRequiredViewAsType(source, R.id.failedView, "field 'failedView'", LottieAnimationView.class);
    // The field txtHead is bound to the id txtHead1.
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtHead'", TextView.class);
    target.txtBottom = Utils.findRequiredViewAsType(source, R.id.txtBottom, "field 'txtBottom'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessAnimationActivity target = this.target;
    // The guard makes a repeated unbind fail, and clearing the target first releases the activity
    // before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successView = null;
    target.failedView = null;
    target.txtHead = null;
    target.txtBottom = null;
    target.imgBack = null;
    target.txtStore = null;
  }
}
