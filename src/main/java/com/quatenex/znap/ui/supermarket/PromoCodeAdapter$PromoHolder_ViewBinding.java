/*
 * Binds the five TextViews of a PromoCodeAdapter.PromoHolder from its inflated row view, and
 * clears them again on unbind. The constructor must run on the UI thread with a row that contains
 * all five ids, and unbind may run only once.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class PromoCodeAdapter$PromoHolder_ViewBinding implements Unbinder {
  private PromoCodeAdapter.PromoHolder target;

  @UiThread
  public PromoCodeAdapter$PromoHolder_ViewBinding(PromoCodeAdapter.PromoHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing from the
    // row or is not a TextView.
    target.txtPromoHead = Utils.findRequiredViewAsType(source, R.id.txtPromoHead, "field 'txtPromoHead'", TextView.class);
    target.txtPromoCode = Utils.findRequiredViewAsType(source, R.id.txtPromoCode, "field 'txtPromoCode'", TextView.class);
    target.txtPromoTerms = Utils.findRequiredViewAsType(source, R.id.txtPromoTerms, "field 'txtPromoTerms'", TextView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
    target.txtApply = Utils.findRequiredViewAsType(source, R.id.txtApply, "field 'txtApply'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodeAdapter.PromoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a second unbind call fail the check above and throw.
    this.target = null;

    target.txtPromoHead = null;
    target.txtPromoCode = null;
    target.txtPromoTerms = null;
    target.txtMore = null;
    target.txtApply = null;
  }
}
