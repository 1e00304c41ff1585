/*
 * Connects an AllFragAdapter.AllFragHolder to the four views of one row. The constructor looks
 * each view up by id in the row view and stores it in the holder's fields, and unbind later
 * releases them.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class AllFragAdapter$AllFragHolder_ViewBinding implements Unbinder {
  /**
   * Holder being wired. Set to null by unbind, and that null is also how a repeated unbind is
   * detected.
   */
  private AllFragAdapter.AllFragHolder target;

  @UiThread
  public AllFragAdapter$AllFragHolder_ViewBinding(AllFragAdapter.AllFragHolder target, View source) {
    this.target = target;

    // If the id is absent or the view is not of the given class, the lookup fails, and the quoted
    // field name goes into its error message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtRef = Utils.findRequiredViewAsType(source, R.id.txtRef, "field 'txtRef'", TextView.class);
    target.txtAed = Utils.findRequiredViewAsType(source, R.id.txtAed, "field 'txtAed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragAdapter.AllFragHolder target = this.target;
    // A second call finds target already null and throws, rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtDate = null;
    target.txtRef = null;
    target.txtAed = null;
  }
}
