/*
 * Looks up the five views of one earned row, including txtLabel, inside the row's root view and
 * stores them in the holder's fields; unbind nulls them again. The shared item_allfrag layout must
 * therefore contain a txtLabel TextView, or the lookup throws IllegalStateException naming that
 * field.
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

public class ZnapEarnedFragAdapter$ZnapEarnedHolder_ViewBinding implements Unbinder {
  private ZnapEarnedFragAdapter.ZnapEarnedHolder target;

  @UiThread
  public ZnapEarnedFragAdapter$ZnapEarnedHolder_ViewBinding(ZnapEarnedFragAdapter.ZnapEarnedHolder target,
      View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRef = Utils.findRequiredViewAsType(source, R.id.txtRef, "field 'txtRef'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZnapEarnedFragAdapter.ZnapEarnedHolder target = this.target;
    // The holder reference is read and cleared first, so a repeated unbind fails here rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtDate = null;
    target.txtRef = null;
    target.txtAed = null;
    target.txtLabel = null;
  }
}
