/*
 * Fills BrochureFragment's annotated view fields from its inflated layout and clears them again.
 * The constructor looks up each of the eight views by id and casts it to the field's type.
 * findRequiredViewAsType makes a missing id fail when binding rather than at first use. unbind
 * sets the same eight fields to null and can succeed only once.
 */
package com.quatenex.znap.ui.newhome;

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

public class BrochureFragment_ViewBinding implements Unbinder {
  private BrochureFragment target;

  @UiThread
  public BrochureFragment_ViewBinding(BrochureFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    // The field names here do not match the layout ids: txtResults is bound to txtHead1, and
    // edtSearch to searchView.
    target.txtResults = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtResults'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'edtSearch'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
    target.cycleLayout = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'cycleLayout'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrochureFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgHead = null;
    target.txtHead = null;
    target.txtResults = null;
    target.edtSearch = null;
    target.progressBar = null;
    target.txtMiddle = null;
    target.cycleLayout = null;
  }
}
