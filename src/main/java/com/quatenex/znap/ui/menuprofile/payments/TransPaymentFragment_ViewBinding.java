/*
 * ButterKnife binding for TransPaymentFragment. The constructor looks up each of the eight
 * annotated views in the inflated layout and writes it into the fragment's package-visible fields,
 * and unbind clears them again. ButterKnife.bind in onCreateView creates this object. A lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type, so the
 * layout must contain every one of these ids.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class TransPaymentFragment_ViewBinding implements Unbinder {
  private TransPaymentFragment target;

  @UiThread
  public TransPaymentFragment_ViewBinding(TransPaymentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'recyclerView'", RecyclerView.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransPaymentFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the check above catch any repeat call.
    this.target = null;

    target.recyclerView = null;
    target.txtMiddle = null;
    target.imgBack = null;
    target.horizontalView = null;
    target.searchView = null;
    target.progressBar = null;
    target.txtHead = null;
    target.imgHead = null;
  }
}
