/*
 * ButterKnife binding for ReferPopupFragment. The constructor finds each of the seven required
 * views by id in the inflated layout and assigns it to the matching fragment field, failing at
 * once if any view is missing or has the wrong type. unbind nulls the same seven fields and
 * forgets the fragment, so the views are not kept alive after the fragment's view is gone.
 */
package com.quatenex.znap.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ReferPopupFragment_ViewBinding implements Unbinder {
  private ReferPopupFragment target;

  @UiThread
  public ReferPopupFragment_ViewBinding(ReferPopupFragment target, View source) {
    this.target = target;

    // The field names here must match the fragment's @BindView fields, and each id must exist in
    // dialog_referralpop with a compatible widget type.
    target.imglogo = Utils.findRequiredViewAsType(source, R.id.img_wrong, "field 'imglogo'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.tv_bardcode, "field 'txtHead'", TextView.class);
    target.txtFirst = Utils.findRequiredViewAsType(source, R.id.tv_bardcode_txt, "field 'txtFirst'", TextView.class);
    target.txtSec = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'txtSec'", TextView.class);
    target.txtFooter = Utils.findRequiredViewAsType(source, R.id.txtEnd, "field 'txtFooter'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferPopupFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imglogo = null;
    target.imgClose = null;
    target.txtHead = null;
    target.txtFirst = null;
    target.txtSec = null;
    target.txtFooter = null;
    target.progressBar = null;
  }
}
