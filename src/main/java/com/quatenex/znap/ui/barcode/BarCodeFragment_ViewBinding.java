/*
 * Connects a BarCodeFragment instance to the views of an already inflated layout, and later
 * disconnects it. The constructor looks up each view by id under the given root and writes it
 * straight into the matching fragment field, so those fields are filled as soon as the binding
 * object exists. unbind nulls the same fields and drops the fragment reference. It can succeed
 * only once, and the fields must not be read after it.
 */
package com.quatenex.znap.ui.barcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.codescanner.CodeScannerView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.quatenex.znap.R;

public class BarCodeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set by the constructor and cleared by unbind, which uses its null state to
   * detect a second unbind call.
   */
  private BarCodeFragment target;

  /**
   * Must run on the UI thread with a source view that already contains every listed id. An id that
   * is missing, or one found with a different widget type, makes the lookup throw
   * IllegalStateException, and the quoted field description goes into the message.
   */
  @UiThread
  public BarCodeFragment_ViewBinding(BarCodeFragment target, View source) {
    this.target = target;

    target.tvQrproduct = Utils.findRequiredViewAsType(source, R.id.tv_qrproduct, "field 'tvQrproduct'", TextView.class);
    target.tvQrbrond = Utils.findRequiredViewAsType(source, R.id.tv_qrbrond, "field 'tvQrbrond'", TextView.class);
    target.imgQrpro = Utils.findRequiredViewAsType(source, R.id.img_qrpro, "field 'imgQrpro'", ImageView.class);
    target.cardView9 = Utils.findRequiredViewAsType(source, R.id.cardView9, "field 'cardView9'", CardView.class);
    target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
    target.tvQrCashback = Utils.findRequiredViewAsType(source, R.id.tv_qr_cashback, "field 'tvQrCashback'", TextView.class);
    target.tvQrproSub = Utils.findRequiredViewAsType(source, R.id.tv_qrpro_sub, "field 'tvQrproSub'", TextView.class);
    // This is the only lookup without a type check, so view16 stays a plain View.
    target.view16 = Utils.findRequiredView(source, R.id.view16, "field 'view16'");
    target.tvQrdetail = Utils.findRequiredViewAsType(source, R.id.tv_qrdetail, "field 'tvQrdetail'", TextView.class);
    target.webQr = Utils.findRequiredViewAsType(source, R.id.web_qr, "field 'webQr'", WebView.class);
    // Two different scanner widgets are required in the same layout: CodeScannerView here and
    // DecoratedBarcodeView further down.
    target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", CodeScannerView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.rvScannedList = Utils.findRequiredViewAsType(source, R.id.rv_scanned_list, "field 'rvScannedList'", RecyclerView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", ConstraintLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.bt_scan, "field 'btnScan'", Button.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_view, "field 'barcodeView'", DecoratedBarcodeView.class);
    target.txtBarcode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtBarcode'", TextView.class);
    target.txtCountDown = Utils.findRequiredViewAsType(source, R.id.txtCountDown, "field 'txtCountDown'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  /**
   * Clears every field set in the constructor, in the same order, so the fragment no longer holds
   * the views once its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    BarCodeFragment target = this.target;
    // A second call finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQrproduct = null;
    target.tvQrbrond = null;
    target.imgQrpro = null;
    target.cardView9 = null;
    target.tvAed = null;
    target.tvQrCashback = null;
    target.tvQrproSub = null;
    target.view16 = null;
    target.tvQrdetail = null;
    target.webQr = null;
    target.scannerView = null;
    target.tvWeek = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.rvScannedList = null;
    target.dialogLayout = null;
    target.imgClose = null;
    target.btnScan = null;
    target.barcodeView = null;
    target.txtBarcode = null;
    target.txtCountDown = null;
    target.imgBack = null;
  }
}
