/*
 * Connects MenuFragmentNew's nine view fields to the inflated layout. The constructor looks up
 * each view by id in source and stores it on the target, cast to the field's type, and unbind
 * clears them again. Some field names differ from their ids, such as imgUser from R.id.imgPhoto
 * and txtAmount from R.id.txtEarnings.
 */
package com.quatenex.znap.ui.menuprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class MenuFragmentNew_ViewBinding implements Unbinder {
  private MenuFragmentNew target;

  @UiThread
  public MenuFragmentNew_ViewBinding(MenuFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field from the description string in its message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtEarnings, "field 'txtAmount'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.txtStCounts = Utils.findRequiredViewAsType(source, R.id.txtStCounts, "field 'txtStCounts'", TextView.class);
    target.txtStoreCash = Utils.findRequiredViewAsType(source, R.id.txtStoreCash, "field 'txtStoreCash'", TextView.class);
    target.consZnap = Utils.findRequiredViewAsType(source, R.id.znapCons, "field 'consZnap'", ConstraintLayout.class);
    target.consStore = Utils.findRequiredViewAsType(source, R.id.storeCons, "field 'consStore'", ConstraintLayout.class);
    target.menuCycle = Utils.findRequiredViewAsType(source, R.id.menuCycle, "field 'menuCycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragmentNew target = this.target;
    // A second unbind throws here because the first one cleared target. Nulling each field drops
    // the fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtName = null;
    target.txtAmount = null;
    target.txtEmail = null;
    target.txtStCounts = null;
    target.txtStoreCash = null;
    target.consZnap = null;
    target.consStore = null;
    target.menuCycle = null;
  }
}
