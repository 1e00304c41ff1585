/*
 * Connects a brand-offer row holder to the five views it fills. The constructor finds each
 * required view by id in the row root and assigns it to the matching holder field. unbind clears
 * all five fields so the holder drops its view references.
 */
package com.quatenex.znap.ui.viewall.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ViewAllBrandAdapter$ViewAllBrandHolder_ViewBinding implements Unbinder {
  private ViewAllBrandAdapter.ViewAllBrandHolder target;

  @UiThread
  public ViewAllBrandAdapter$ViewAllBrandHolder_ViewBinding(
      ViewAllBrandAdapter.ViewAllBrandHolder target, View source) {
    this.target = target;

    // cardView is looked up under the id cardView1. For this and each lookup below, a missing view
    // or one of the wrong type makes findRequiredViewAsType throw, naming the quoted field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView'", CardView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllBrandAdapter.ViewAllBrandHolder target = this.target;
    // target also serves as the bound flag: it becomes null after the first unbind, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.txtAed = null;
    target.imgLogo = null;
    target.txtTitle = null;
    target.txtSub = null;
  }
}
