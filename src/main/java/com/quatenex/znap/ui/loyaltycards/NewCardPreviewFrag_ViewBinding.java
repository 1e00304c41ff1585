/*
 * Connects NewCardPreviewFrag's five view fields to the activity's views and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each id and casts it, and fails if
 * a view is missing or has a different type.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class NewCardPreviewFrag_ViewBinding implements Unbinder {
  private NewCardPreviewFrag target;

  @UiThread
  public NewCardPreviewFrag_ViewBinding(NewCardPreviewFrag target) {
    // Searches the whole window, so setContentView must already have run when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCardPreviewFrag_ViewBinding(NewCardPreviewFrag target, View source) {
    // Kept only so that unbind can reach the fields it must clear.
    this.target = target;

    target.textureView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'textureView'", TextureView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.imgClick = Utils.findRequiredViewAsType(source, R.id.imgClick, "field 'imgClick'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCardPreviewFrag target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textureView = null;
    target.imgPhoto = null;
    target.imgClick = null;
    target.progressBar = null;
    target.cropImageView = null;
  }
}
