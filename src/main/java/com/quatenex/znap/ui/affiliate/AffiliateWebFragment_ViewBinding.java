/*
 * Looks up the six views of the affiliate web screen in the fragment's inflated view, stores each
 * in its field, and nulls them again on unbind. There is no constructor that takes only the
 * target, so a fragment must pass the root view it inflated.
 */
package com.quatenex.znap.ui.affiliate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AffiliateWebFragment_ViewBinding implements Unbinder {
  private AffiliateWebFragment target;

  @UiThread
  public AffiliateWebFragment_ViewBinding(AffiliateWebFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the
    // fragment_history layout must contain all six views.
    target.webLink = Utils.findRequiredViewAsType(source, R.id.web_link, "field 'webLink'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.consPage = Utils.findRequiredViewAsType(source, R.id.consPage, "field 'consPage'", ConstraintLayout.class);
    target.txtWeb = Utils.findRequiredViewAsType(source, R.id.txtWeb, "field 'txtWeb'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateWebFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webLink = null;
    target.imgBack = null;
    target.txtHead = null;
    target.imgLogo = null;
    target.consPage = null;
    target.txtWeb = null;
  }
}
