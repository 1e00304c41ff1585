/*
 * The constructor looks up each of the fragment's eight bound views in source by id and assigns it
 * to the matching package-visible field; unbind nulls all eight and the target reference.
 * findRequiredViewAsType throws if a view is missing or of another type, naming the field in its
 * message, so a layout lacking any of these ids fails at bind time.
 */
package com.quatenex.znap.ui.menuprofile.creditcard;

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

public class CreditCardFragment_ViewBinding implements Unbinder {
  private CreditCardFragment target;

  @UiThread
  public CreditCardFragment_ViewBinding(CreditCardFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.txtHead1 = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtHead1'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.cycleLayout = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'cycleLayout'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the fragment outlive its view without holding on to it.
    target.imgBack = null;
    target.txtHead = null;
    target.txtHead1 = null;
    target.imgHead = null;
    target.searchView = null;
    target.cycleLayout = null;
    target.progressBar = null;
    target.txtMiddle = null;
  }
}
