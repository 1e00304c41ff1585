/*
 * Connects a PopupFragment to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each view by id in source and writes it straight into the fragment's
 * fields, so it must run after inflation and before those fields are read. unbind clears the
 * fields again and works only once per binding.
 */
package com.quatenex.znap.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PopupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the binding as already released.
   */
  private PopupFragment target;

  @UiThread
  public PopupFragment_ViewBinding(PopupFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when a required view is absent or
    // has the wrong type.
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.txtWorks = Utils.findRequiredViewAsType(source, R.id.txtWorks, "field 'txtWorks'", TextView.class);
    target.txtTerms = Utils.findRequiredViewAsType(source, R.id.txtTerms, "field 'txtTerms'", TextView.class);
    target.webWorks = Utils.findRequiredViewAsType(source, R.id.webWorks, "field 'webWorks'", WebView.class);
    target.webTerms = Utils.findRequiredViewAsType(source, R.id.webTerms, "field 'webTerms'", WebView.class);
    // Here the field names differ from their ids: tvSure is taken from tv_offer_quiz1 as a
    // ConstraintLayout, and tvCancel from img_close1. Renaming either id in the layout must be
    // matched here.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_offer_quiz1, "field 'tvSure'", ConstraintLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.img_close1, "field 'tvCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupFragment target = this.target;
    // Because this.target is cleared before the fields, a second unbind hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the view tree, so any later read of
    // these fields sees null.
    target.txtCount = null;
    target.imgCircle = null;
    target.scrollView = null;
    target.txtHead = null;
    target.txtSub = null;
    target.viewBg = null;
    target.txtWorks = null;
    target.txtTerms = null;
    target.webWorks = null;
    target.webTerms = null;
    target.tvSure = null;
    target.tvCancel = null;
  }
}
