/*
 * Binds the six view fields of a TransPayHolder from a row's view and clears them again. The
 * constructor looks up each view by id and stores it in the matching field. unbind nulls the same
 * fields and drops the holder reference, so a binding can be cleared only once.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class TransPayAdapter$TransPayHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TransPayAdapter.TransPayHolder target;

  @UiThread
  public TransPayAdapter$TransPayHolder_ViewBinding(TransPayAdapter.TransPayHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent from source or
    // its view is not of the requested type.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.imgType, "field 'imgType'", ImageView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPayAdapter.TransPayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgLogo = null;
    target.imgType = null;
    target.txtStore = null;
    target.txtDate = null;
    target.txtAmount = null;
  }
}
