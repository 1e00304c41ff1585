/*
 * Looks up the four views of one cashed-out row inside the row's root view and stores them in the
 * holder's fields, so onBindViewHolder can fill them without searching again. unbind nulls the
 * holder reference first and then each field, so a repeated call throws instead of acting twice.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CashedOutAdapter$CashOutHolder_ViewBinding implements Unbinder {
  private CashedOutAdapter.CashOutHolder target;

  @UiThread
  public CashedOutAdapter$CashOutHolder_ViewBinding(CashedOutAdapter.CashOutHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is missing from source or
    // the view found there is not an ImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRef = Utils.findRequiredViewAsType(source, R.id.txtRef, "field 'txtRef'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashedOutAdapter.CashOutHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtDate = null;
    target.txtRef = null;
    target.txtAed = null;
  }
}
