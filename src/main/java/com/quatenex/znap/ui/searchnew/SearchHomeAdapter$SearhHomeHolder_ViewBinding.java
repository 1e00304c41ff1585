/*
 * Wires and clears the view fields of the adapter's row holder. The constructor looks up each one
 * by id in the inflated row, and unbind sets them all back to null so the holder stops referring
 * to the views.
 */
package com.quatenex.znap.ui.searchnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SearchHomeAdapter$SearhHomeHolder_ViewBinding implements Unbinder {
  private SearchHomeAdapter.SearhHomeHolder target;

  @UiThread
  public SearchHomeAdapter$SearhHomeHolder_ViewBinding(SearchHomeAdapter.SearhHomeHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the row
    // layout and these fields must change together.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtLabel = Utils.findRequiredViewAsType(source, R.id.txtLabel, "field 'txtLabel'", TextView.class);
    target.txtSubLabel = Utils.findRequiredViewAsType(source, R.id.txtSubLabel, "field 'txtSubLabel'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txtTag, "field 'txtTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHomeAdapter.SearhHomeHolder target = this.target;
    // A second unbind call fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtLabel = null;
    target.txtSubLabel = null;
    target.txtTag = null;
  }
}
