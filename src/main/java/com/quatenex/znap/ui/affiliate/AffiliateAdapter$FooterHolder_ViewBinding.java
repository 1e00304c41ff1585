/*
 * Fills a footer row holder's bottom layout from the row view and clears it on unbind; the target
 * reference is dropped first, so a repeated unbind throws.
 */
package com.quatenex.znap.ui.affiliate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AffiliateAdapter$FooterHolder_ViewBinding implements Unbinder {
  private AffiliateAdapter.FooterHolder target;

  @UiThread
  public AffiliateAdapter$FooterHolder_ViewBinding(AffiliateAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // Throws if the row view has no view with this id or that view is not a LinearLayout.
    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'btmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btmLayout = null;
  }
}
