/*
 * Binds ScanFragment's fields to views found in its layout and sends taps on the imageView6 back
 * image and on tv_scan_multiple to the fragment's onViewClicked, along with the tapped view. The
 * constructor does all the wiring in one step. unbind clears the fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.quatenex.znap.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  /**
   * Kept only so that unbind can remove the listeners the constructor set.
   */
  private View imgBackView;

  private View tvScanMultipleView;

  @UiThread
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    target.rvScanList = Utils.findRequiredViewAsType(source, R.id.rv_scan_list, "field 'rvScanList'", RecyclerView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'txtHead'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    // imageView6 is both a field and a click target: it is found once, cast to ImageView with a
    // type check, and then given the click listener.
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imageView6, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_multiple, "method 'onViewClicked'");
    tvScanMultipleView = view;
    // Both listeners pass the tapped view, so onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScanList = null;
    target.txtHead = null;
    target.txtCount = null;
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvScanMultipleView.setOnClickListener(null);
    tvScanMultipleView = null;
  }
}
