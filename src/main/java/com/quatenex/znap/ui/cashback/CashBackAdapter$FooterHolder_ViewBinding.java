/*
 * Fills the footer holder's single footerText field from footer_texts as a plain View, with no
 * type check, and nulls it again in unbind, which throws if called a second time.
 */
package com.quatenex.znap.ui.cashback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashBackAdapter$FooterHolder_ViewBinding implements Unbinder {
  private CashBackAdapter.FooterHolder target;

  @UiThread
  public CashBackAdapter$FooterHolder_ViewBinding(CashBackAdapter.FooterHolder target, View source) {
    this.target = target;

    target.footerText = Utils.findRequiredView(source, R.id.footer_texts, "field 'footerText'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBackAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerText = null;
  }
}
