/*
 * Connects each view field of BrandAdapter.BrandHolder to the child with the matching id in a
 * row's layout, and later clears those fields again. The constructor looks up every id under the
 * given root view through ButterKnife's Utils and assigns the result straight into the holder's
 * fields. unbind nulls the same set of fields and drops the holder reference. The object is built
 * once per holder, and unbind may run at most once, because a second call finds no holder and
 * throws.
 */
package com.quatenex.znap.ui.newhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * Implements ButterKnife's Unbinder so whoever holds it can undo the bindings. The holder fields
 * it writes are not private, which is what lets this class assign them directly.
 */
public class BrandAdapter$BrandHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are being filled. It stays set from construction until unbind, and null
   * afterwards is the only signal that the bindings were already cleared.
   */
  private BrandAdapter.BrandHolder target;

  /**
   * source is the root of the inflated row layout. Each lookup names its field in the description
   * string, so a missing id or a view of the wrong class fails at once with an error naming that
   * field, instead of showing up later as a null or a bad cast inside onBindViewHolder.
   */
  @UiThread
  public BrandAdapter$BrandHolder_ViewBinding(BrandAdapter.BrandHolder target, View source) {
    // Kept so unbind can reach the same holder without being passed it again.
    this.target = target;

    // Card containers for the numbered slots. The suffix of each group of fields below matches one
    // slot, so cardView2 goes with txtAed2, imgLogo2, txtTitle2 and txtSub2.
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardView1, "field 'cardView1'", CardView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", CardView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", CardView.class);
    target.cardView6 = Utils.findRequiredViewAsType(source, R.id.cardView6, "field 'cardView6'", CardView.class);
    // Constraint layouts exist only for suffixes 1, 2, 4, 5 and 5_1. Every id must still be
    // present in the layout, or this constructor throws.
    target.consLayout1 = Utils.findRequiredViewAsType(source, R.id.consLayout1, "field 'consLayout1'", ConstraintLayout.class);
    target.consLayout2 = Utils.findRequiredViewAsType(source, R.id.consLayout2, "field 'consLayout2'", ConstraintLayout.class);
    target.consLayout4 = Utils.findRequiredViewAsType(source, R.id.consLayout4, "field 'consLayout4'", ConstraintLayout.class);
    target.consLayout5 = Utils.findRequiredViewAsType(source, R.id.consLayout5, "field 'consLayout5'", ConstraintLayout.class);
    target.consLayout5_1 = Utils.findRequiredViewAsType(source, R.id.consLayout5_1, "field 'consLayout5_1'", ConstraintLayout.class);
    // The un-suffixed txtAed, imgLogo, txtTitle and txtSub belong to slot 1 alongside cardView1.
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
    target.txtAed2 = Utils.findRequiredViewAsType(source, R.id.txtAed2, "field 'txtAed2'", TextView.class);
    target.txtAed3 = Utils.findRequiredViewAsType(source, R.id.txtAed3, "field 'txtAed3'", TextView.class);
    target.txtAed4 = Utils.findRequiredViewAsType(source, R.id.txtAed4, "field 'txtAed4'", TextView.class);
    target.txtAed5 = Utils.findRequiredViewAsType(source, R.id.txtAed5, "field 'txtAed5'", TextView.class);
    target.txtAed6 = Utils.findRequiredViewAsType(source, R.id.txtAed6, "field 'txtAed6'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.imgLogo2 = Utils.findRequiredViewAsType(source, R.id.imgLogo2, "field 'imgLogo2'", ImageView.class);
    target.imgLogo3 = Utils.findRequiredViewAsType(source, R.id.imgLogo3, "field 'imgLogo3'", ImageView.class);
    target.imgLogo4 = Utils.findRequiredViewAsType(source, R.id.imgLogo4, "field 'imgLogo4'", ImageView.class);
    target.imgLogo5 = Utils.findRequiredViewAsType(source, R.id.imgLogo5, "field 'imgLogo5'", ImageView.class);
    target.imgLogo6 = Utils.findRequiredViewAsType(source, R.id.imgLogo6, "field 'imgLogo6'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTitle2 = Utils.findRequiredViewAsType(source, R.id.txtTitle2, "field 'txtTitle2'", TextView.class);
    target.txtTitle3 = Utils.findRequiredViewAsType(source, R.id.txtTitle3, "field 'txtTitle3'", TextView.class);
    target.txtTitle4 = Utils.findRequiredViewAsType(source, R.id.txtTitle4, "field 'txtTitle4'", TextView.class);
    target.txtTitle5 = Utils.findRequiredViewAsType(source, R.id.txtTitle5, "field 'txtTitle5'", TextView.class);
    target.txtTitle6 = Utils.findRequiredViewAsType(source, R.id.txtTitle6, "field 'txtTitle6'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtSub2 = Utils.findRequiredViewAsType(source, R.id.txtSub2, "field 'txtSub2'", TextView.class);
    target.txtSub3 = Utils.findRequiredViewAsType(source, R.id.txtSub3, "field 'txtSub3'", TextView.class);
    target.txtSub4 = Utils.findRequiredViewAsType(source, R.id.txtSub4, "field 'txtSub4'", TextView.class);
    target.txtSub5 = Utils.findRequiredViewAsType(source, R.id.txtSub5, "field 'txtSub5'", TextView.class);
    target.txtSub6 = Utils.findRequiredViewAsType(source, R.id.txtSub6, "field 'txtSub6'", TextView.class);
    // The view-all texts exist only for slots 1, 2, 4 and 5, the same four slots that get click
    // listeners in the adapter.
    target.txtViewAll1 = Utils.findRequiredViewAsType(source, R.id.txtViewAll1, "field 'txtViewAll1'", TextView.class);
    target.txtViewAll2 = Utils.findRequiredViewAsType(source, R.id.txtViewAll2, "field 'txtViewAll2'", TextView.class);
    target.txtViewAll4 = Utils.findRequiredViewAsType(source, R.id.txtViewAll4, "field 'txtViewAll4'", TextView.class);
    target.txtViewAll5 = Utils.findRequiredViewAsType(source, R.id.txtViewAll5, "field 'txtViewAll5'", TextView.class);
    // These fields are declared as plain View, so findRequiredView is used with no type check or
    // cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAdapter.BrandHolder target = this.target;
    // Guards against a second unbind; this works only because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer refers to the holder once
    // unbind returns.
    this.target = null;

    // Each bound field is nulled so the holder stops referring to the row's views. After this, any
    // code reading these fields gets null.
    target.cardView1 = null;
    target.cardView2 = null;
    target.cardView3 = null;
    target.cardView4 = null;
    target.cardView5 = null;
    target.cardView6 = null;
    target.consLayout1 = null;
    target.consLayout2 = null;
    target.consLayout4 = null;
    target.consLayout5 = null;
    target.consLayout5_1 = null;
    target.txtAed = null;
    target.txtAed2 = null;
    target.txtAed3 = null;
    target.txtAed4 = null;
    target.txtAed5 = null;
    target.txtAed6 = null;
    target.imgLogo = null;
    target.imgLogo2 = null;
    target.imgLogo3 = null;
    target.imgLogo4 = null;
    target.imgLogo5 = null;
    target.imgLogo6 = null;
    target.txtTitle = null;
    target.txtTitle2 = null;
    target.txtTitle3 = null;
    target.txtTitle4 = null;
    target.txtTitle5 = null;
    target.txtTitle6 = null;
    target.txtSub = null;
    target.txtSub2 = null;
    target.txtSub3 = null;
    target.txtSub4 = null;
    target.txtSub5 = null;
    target.txtSub6 = null;
    target.txtViewAll1 = null;
    target.txtViewAll2 = null;
    target.txtViewAll4 = null;
    target.txtViewAll5 = null;
    target.view1 = null;
    target.view2 = null;
    target.view4 = null;
    target.view5 = null;
  }
}
