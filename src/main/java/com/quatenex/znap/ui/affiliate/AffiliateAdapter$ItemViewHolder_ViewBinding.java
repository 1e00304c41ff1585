/*
 * Looks up the ten views of an affiliate grid row inside the inflated row view and stores each in
 * the matching holder field, then on unbind nulls the same ten fields. A missing id or a wrong
 * view class makes construction throw, so the row layout and the holder's field types must change
 * together.
 */
package com.quatenex.znap.ui.affiliate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AffiliateAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AffiliateAdapter.ItemViewHolder target;

  @UiThread
  public AffiliateAdapter$ItemViewHolder_ViewBinding(AffiliateAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The field named cardView is filled from the view with id consLayout, which must be a
    // CardView.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.consLayout, "field 'cardView'", CardView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtPercentage = Utils.findRequiredViewAsType(source, R.id.txtPercentage, "field 'txtPercentage'", TextView.class);
    target.txtUrl = Utils.findRequiredViewAsType(source, R.id.txtUrl, "field 'txtUrl'", TextView.class);
    target.cashLayout = Utils.findRequiredViewAsType(source, R.id.cashLayout, "field 'cashLayout'", RelativeLayout.class);
    // btmView is declared as a plain View, so there is no class check and any view with this id is
    // accepted.
    target.btmView = Utils.findRequiredView(source, R.id.btmView, "field 'btmView'");
    target.txtPs = Utils.findRequiredViewAsType(source, R.id.txtPs, "field 'txtPs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliateAdapter.ItemViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgLogo = null;
    target.txtName = null;
    target.relativeLayout = null;
    target.txtSub = null;
    target.txtPercentage = null;
    target.txtUrl = null;
    target.cashLayout = null;
    target.btmView = null;
    target.txtPs = null;
  }
}
