/*
 * Binds FooterHolder.btmLayout to the LinearLayout with id btmImglayout, an id that differs from
 * the field name, failing if that view is absent or not a LinearLayout. unbind nulls the field and
 * the stored target, so only the first unbind succeeds and a repeat throws IllegalStateException.
 */
package com.quatenex.znap.ui.offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class OfferListAdapter$FooterHolder_ViewBinding implements Unbinder {
  private OfferListAdapter.FooterHolder target;

  @UiThread
  public OfferListAdapter$FooterHolder_ViewBinding(OfferListAdapter.FooterHolder target,
      View source) {
    this.target = target;

    target.btmLayout = Utils.findRequiredViewAsType(source, R.id.btmImglayout, "field 'btmLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferListAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btmLayout = null;
  }
}
