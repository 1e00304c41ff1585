/*
 * Binds the views of a QRCodeFragment layout into that fragment's fields and later clears them.
 * The constructor looks up each view by ID under the given root and assigns it. unbind nulls every
 * one of those fields and drops the fragment reference, so it must follow construction and can
 * succeed only once.
 */
package com.quatenex.znap.ui.supermarket.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quatenex.znap.R;

public class QRCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private QRCodeFragment target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the field from its quoted description,
   * if the ID is missing under source, so the layout must contain all eleven IDs.
   */
  @UiThread
  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // The layout ID barcode_view differs from the field name, so a rename on either side must keep
    // this pair matched.
    target.decoratedBarcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'decoratedBarcodeView'", DecoratedBarcodeView.class);
    // Uses the untyped lookup because this field is a plain View, so no cast is needed.
    target.viewBlack = Utils.findRequiredView(source, R.id.viewBlack, "field 'viewBlack'");
    target.consBranches = Utils.findRequiredViewAsType(source, R.id.consBranches, "field 'consBranches'", ConstraintLayout.class);
    target.txtBranches = Utils.findRequiredViewAsType(source, R.id.txtBranches, "field 'txtBranches'", TextView.class);
    target.branchCycle = Utils.findRequiredViewAsType(source, R.id.branchCycle, "field 'branchCycle'", RecyclerView.class);
    target.cardScroll = Utils.findRequiredViewAsType(source, R.id.cardScroll, "field 'cardScroll'", LinearLayout.class);
    target.constLayout = Utils.findRequiredViewAsType(source, R.id.constLayout, "field 'constLayout'", ConstraintLayout.class);
    target.txtProceed = Utils.findRequiredViewAsType(source, R.id.txtProceed, "field 'txtProceed'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the check above and throws
    // instead of nulling again.
    this.target = null;

    target.imgBack = null;
    target.txtHead = null;
    target.decoratedBarcodeView = null;
    target.viewBlack = null;
    target.consBranches = null;
    target.txtBranches = null;
    target.branchCycle = null;
    target.cardScroll = null;
    target.constLayout = null;
    target.txtProceed = null;
    target.imgClose = null;
  }
}
