/*
 * Looks up the card detail fragment's views by id in an inflated layout, stores them into the
 * fragment's fields, and clears those fields again on unbind. The constructor fills each field
 * with Utils.findRequiredViewAsType, which fails when the id is missing or the view has another
 * type. unbind nulls the same fields so the fragment keeps no views once its layout is gone, and a
 * binding can be unbound only once.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which also marks this binding as
   * spent.
   */
  private CardDetailFragment target;

  /**
   * Must run on the UI thread with source as the root of the inflated layout; the quoted field
   * name in each call only labels the error raised when a lookup fails.
   */
  @UiThread
  public CardDetailFragment_ViewBinding(CardDetailFragment target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.cardScroll = Utils.findRequiredViewAsType(source, R.id.cardScroll, "field 'cardScroll'", NestedScrollView.class);
    target.cardCons = Utils.findRequiredViewAsType(source, R.id.cardCons, "field 'cardCons'", ConstraintLayout.class);
    target.imgBar = Utils.findRequiredViewAsType(source, R.id.imgBar, "field 'imgBar'", ImageView.class);
    // Several ids differ from their field names (txtBarcode to txtBarCode, imgDel to imgDelete,
    // txtOffers to txtPromotion), so renaming either side needs both the layout and this mapping
    // checked.
    target.txtBarCode = Utils.findRequiredViewAsType(source, R.id.txtBarcode, "field 'txtBarCode'", TextView.class);
    target.imgFront = Utils.findRequiredViewAsType(source, R.id.imgFront, "field 'imgFront'", ImageView.class);
    target.imgBackCard = Utils.findRequiredViewAsType(source, R.id.imgBackCard, "field 'imgBackCard'", ImageView.class);
    target.txtFront = Utils.findRequiredViewAsType(source, R.id.txtFront, "field 'txtFront'", TextView.class);
    target.txtBack = Utils.findRequiredViewAsType(source, R.id.txtBack, "field 'txtBack'", TextView.class);
    target.txtPhotos = Utils.findRequiredViewAsType(source, R.id.txtPhotos, "field 'txtPhotos'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDel, "field 'imgDelete'", ImageView.class);
    target.offersCycle = Utils.findRequiredViewAsType(source, R.id.offersCycle, "field 'offersCycle'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.frontProgress = Utils.findRequiredViewAsType(source, R.id.frontProgress, "field 'frontProgress'", ProgressBar.class);
    target.backProgress = Utils.findRequiredViewAsType(source, R.id.backProgress, "field 'backProgress'", ProgressBar.class);
    target.txtPromotion = Utils.findRequiredViewAsType(source, R.id.txtOffers, "field 'txtPromotion'", TextView.class);
    target.imgBar1 = Utils.findRequiredViewAsType(source, R.id.imgBar1, "field 'imgBar1'", ImageView.class);
  }

  /**
   * Clears this.target before touching the fields, so a second call sees null and throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor; a field added to one list must be
    // added to the other or the fragment keeps a stale view reference.
    target.imgLogo = null;
    target.txtLogo = null;
    target.imgBack = null;
    target.cardScroll = null;
    target.cardCons = null;
    target.imgBar = null;
    target.txtBarCode = null;
    target.imgFront = null;
    target.imgBackCard = null;
    target.txtFront = null;
    target.txtBack = null;
    target.txtPhotos = null;
    target.imgDelete = null;
    target.offersCycle = null;
    target.imgHead = null;
    target.txtHead = null;
    target.progressBar = null;
    target.frontProgress = null;
    target.backProgress = null;
    target.txtPromotion = null;
    target.imgBar1 = null;
  }
}
