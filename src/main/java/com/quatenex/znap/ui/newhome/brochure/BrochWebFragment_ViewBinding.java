/*
 * Binds a BrochWebFragment to its layout by finding the back icon, header text and header image in
 * the given root and storing them in the fragment's fields. unbind nulls those fields again, so
 * the fragment no longer holds the views.
 */
package com.quatenex.znap.ui.newhome.brochure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class BrochWebFragment_ViewBinding implements Unbinder {
  private BrochWebFragment target;

  @UiThread
  public BrochWebFragment_ViewBinding(BrochWebFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochWebFragment target = this.target;
    // unbind works once per binding; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtHead = null;
    target.imgHead = null;
  }
}
