/*
 * Attaches the fragment's annotated view fields to views in the inflated layout by id, and clears
 * them again. The constructor looks up each id inside source, and a missing view or one of the
 * wrong type fails with an exception that names the field. unbind nulls every field and may run
 * only once.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;
import com.quatenex.znap.helper.video.CustomVideoView;

public class HowWorksFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private HowWorksFragment target;

  @UiThread
  public HowWorksFragment_ViewBinding(HowWorksFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomVideoView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Looked up without a type cast because bg_view is declared as a plain View.
    target.bg_view = Utils.findRequiredView(source, R.id.view, "field 'bg_view'");
    target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
    target.txtNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'txtNo'", TextView.class);
    target.txtYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'txtYes'", TextView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", ConstraintLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowWorksFragment target = this.target;
    // A second unbind throws, since the target reference was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvDuration = null;
    target.imgBack = null;
    target.bg_view = null;
    target.prgImage = null;
    target.txtNo = null;
    target.txtYes = null;
    target.dialogLayout = null;
    target.imgLogo = null;
  }
}
