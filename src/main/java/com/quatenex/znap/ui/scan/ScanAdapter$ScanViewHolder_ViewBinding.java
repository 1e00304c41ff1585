/*
 * Binds a ScanViewHolder's fields to the views of one inflated scan row and sends taps on the
 * constaint_scan view to the holder's onViewClicked. The constructor does every lookup and all
 * wiring in one step, and unbind undoes it. unbind may run only once per binding: a second call
 * finds the target already cleared and throws IllegalStateException.
 */
package com.quatenex.znap.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ScanAdapter$ScanViewHolder_ViewBinding implements Unbinder {
  private ScanAdapter.ScanViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener the constructor set.
   */
  private View constaintScanView;

  @UiThread
  public ScanAdapter$ScanViewHolder_ViewBinding(final ScanAdapter.ScanViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // row layout must contain all six views.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
    target.tvMl = Utils.findRequiredViewAsType(source, R.id.tv_ml, "field 'tvMl'", TextView.class);
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    target.imgQrpros = Utils.findRequiredViewAsType(source, R.id.img_qrpros, "field 'imgQrpros'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.constaint_scan, "method 'onViewClicked'");
    constaintScanView = view;
    // The debouncing listener accepts one tap and drops any further taps that arrive before the
    // main thread runs the re-enable it posts, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanAdapter.ScanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.tvProductName = null;
    target.tvProductSub = null;
    target.tvMl = null;
    target.textView36 = null;
    target.imgQrpros = null;

    constaintScanView.setOnClickListener(null);
    constaintScanView = null;
  }
}
