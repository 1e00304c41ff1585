/*
 * Connects CardScanFragment's @BindView fields to the views in its layout and clears them again.
 * The constructor looks up each of the five views by id and throws if one is missing or has the
 * wrong type. unbind sets the fields to null and may run only once.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quatenex.znap.R;

public class CardScanFragment_ViewBinding implements Unbinder {
  private CardScanFragment target;

  @UiThread
  public CardScanFragment_ViewBinding(CardScanFragment target, View source) {
    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.btnManual = Utils.findRequiredViewAsType(source, R.id.btnManual, "field 'btnManual'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardScanFragment target = this.target;
    // target is cleared just below, so this check is what makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.btnManual = null;
    target.imgBack = null;
    target.imgHead = null;
    target.txtHead = null;
  }
}
