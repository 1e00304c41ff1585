/*
 * Connects a PopupWorksFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each view by id in source and assigns it directly to the fragment's
 * matching field, so the fragment can use those fields once construction returns. unbind releases
 * the same set of fields and may run only once.
 */
package com.quatenex.znap.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PopupWorksFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. A null value means the bindings are already
   * cleared.
   */
  private PopupWorksFragment target;

  @UiThread
  public PopupWorksFragment_ViewBinding(PopupWorksFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the given class. The quoted description
    // names the field in the error raised when the id is absent from source or the view has
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtWatch = Utils.findRequiredViewAsType(source, R.id.txtWatch, "field 'txtWatch'", TextView.class);
    // videoView and consVideo are bound even though the fragment starts with consVideo hidden, so
    // both ids must still exist in the layout or binding fails.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.consVideo = Utils.findRequiredViewAsType(source, R.id.consVideo, "field 'consVideo'", ConstraintLayout.class);
    target.imgLogo1 = Utils.findRequiredViewAsType(source, R.id.imgLogo1, "field 'imgLogo1'", ImageView.class);
    target.txtTitle1 = Utils.findRequiredViewAsType(source, R.id.txtTitle1, "field 'txtTitle1'", TextView.class);
    target.txtSub1 = Utils.findRequiredViewAsType(source, R.id.txtSub1, "field 'txtSub1'", TextView.class);
    target.imgLogo2 = Utils.findRequiredViewAsType(source, R.id.imgLogo2, "field 'imgLogo2'", ImageView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", TextView.class);
    target.txtSub2 = Utils.findRequiredViewAsType(source, R.id.txtSub2, "field 'txtSub2'", TextView.class);
    target.imgLogo3 = Utils.findRequiredViewAsType(source, R.id.imgLogo3, "field 'imgLogo3'", ImageView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", TextView.class);
    target.txtSub3 = Utils.findRequiredViewAsType(source, R.id.txtSub3, "field 'txtSub3'", TextView.class);
    target.imgLogo4 = Utils.findRequiredViewAsType(source, R.id.imgLogo4, "field 'imgLogo4'", ImageView.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txtTitle4, "field 'txtTitle4'", TextView.class);
    target.txtSub4 = Utils.findRequiredViewAsType(source, R.id.txtSub4, "field 'txtSub4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupWorksFragment target = this.target;
    // Clearing this.target before touching the fields means a repeated unbind reaches this check
    // and throws, instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null here, so the fragment no longer
    // keeps the view tree reachable. A field added to one list must be added to the other.
    target.imgBack = null;
    target.imgHead = null;
    target.txtHead = null;
    target.txtWatch = null;
    target.videoView = null;
    target.consVideo = null;
    target.imgLogo1 = null;
    target.txtTitle1 = null;
    target.txtSub1 = null;
    target.imgLogo2 = null;
    target.txtTitle2 = null;
    target.txtSub2 = null;
    target.imgLogo3 = null;
    target.txtTitle3 = null;
    target.txtSub3 = null;
    target.imgLogo4 = null;
    target.txtTitle4 = null;
    target.txtSub4 = null;
  }
}
