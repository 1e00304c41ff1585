/*
 * Binds the views of a VideoFragment's layout to its fields and clears them again. The constructor
 * looks up each required view by id in the given source view and assigns it to the matching field
 * of the target. unbind nulls those fields and forgets the target, so it can succeed only once per
 * binding.
 */
package com.quatenex.znap.ui.video;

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

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", CustomVideoView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        // This field is a plain View, so it is looked up without a type cast.
        target.bg_view = Utils.findRequiredView(source, R.id.view, "field 'bg_view'");
        target.prgImage = Utils.findRequiredViewAsType(source, R.id.prgImage, "field 'prgImage'", ProgressBar.class);
        target.txtNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'txtNo'", TextView.class);
        target.txtYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'txtYes'", TextView.class);
        target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind finds the target already cleared and throws rather than doing nothing.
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
    }
}
