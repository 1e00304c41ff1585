/*
 * Connects the fragment's six @BindView fields to views in the inflated layout and clears them
 * again. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is missing or the
 * view has the wrong type, and names the field in its message. unbind sets the fields to null and
 * fails with IllegalStateException on a second call.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CardPreviewFragment_ViewBinding implements Unbinder {
  private CardPreviewFragment target;

  @UiThread
  public CardPreviewFragment_ViewBinding(CardPreviewFragment target, View source) {
    this.target = target;

    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", ImageView.class);
    target.imgCrop = Utils.findRequiredViewAsType(source, R.id.imgCrop, "field 'imgCrop'", ImageView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.txtCrop = Utils.findRequiredViewAsType(source, R.id.txtCrop, "field 'txtCrop'", TextView.class);
    target.imgRotate = Utils.findRequiredViewAsType(source, R.id.imgRotate, "field 'imgRotate'", ImageView.class);
    target.txtRotate = Utils.findRequiredViewAsType(source, R.id.txtRotate, "field 'txtRotate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPreviewFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind is detected rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropImageView = null;
    target.imgCrop = null;
    target.imgPhoto = null;
    target.txtCrop = null;
    target.imgRotate = null;
    target.txtRotate = null;
  }
}
