/*
 * Attaches a BrochureAdapter.BrochureHolder to one inflated row. The constructor resolves
 * seventeen views by id from the row's root and writes them into the holder's fields, and unbind
 * sets each one back to null. The holder's constructor reaches this class through ButterKnife.bind
 * before it touches any of these fields.
 */
package com.quatenex.znap.ui.newhome.brochure;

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

public class BrochureAdapter$BrochureHolder_ViewBinding implements Unbinder {
  private BrochureAdapter.BrochureHolder target;

  /**
   * Every id must exist in source. A missing id, or a view that is not the requested type, throws,
   * so the row layout and the holder's fields must change together.
   */
  @UiThread
  public BrochureAdapter$BrochureHolder_ViewBinding(BrochureAdapter.BrochureHolder target,
      View source) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ConstraintLayout.class);
    target.iConsLayout = Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iConsLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.my_card, "field 'cardView'", CardView.class);
    // topView and viewLine are looked up without a type check because the holder declares them as
    // plain View.
    target.topView = Utils.findRequiredView(source, R.id.tv_cask_back, "field 'topView'");
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    // Some field names differ from their ids (imgShadow from imageView30, imgLogo from img_offer,
    // txtButton from textView8). Renaming either side means updating this mapping.
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.imageView30, "field 'imgShadow'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'txtName'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'txtSub'", TextView.class);
    target.txtMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'txtMl'", TextView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.imgsub, "field 'imgSub'", ImageView.class);
    target.imgShine = Utils.findRequiredViewAsType(source, R.id.shine, "field 'imgShine'", ImageView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'txtAed'", TextView.class);
    target.txtCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'txtCask'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtButton = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'txtButton'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochureAdapter.BrochureHolder target = this.target;
    // A cleared binding throws on the next unbind, so unbind may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.iConsLayout = null;
    target.cardView = null;
    target.topView = null;
    target.viewLine = null;
    target.imgShadow = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtSub = null;
    target.txtMl = null;
    target.imgSub = null;
    target.imgShine = null;
    target.txtAed = null;
    target.txtCask = null;
    target.txtHead = null;
    target.txtButton = null;
    target.txtStore = null;
  }
}
