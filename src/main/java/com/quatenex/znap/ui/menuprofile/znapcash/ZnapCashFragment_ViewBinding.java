/*
 * Assigns the eight ZnapCashFragment view fields from the fragment's inflated layout and nulls
 * them all on unbind, so the fragment can use them without looking them up itself. Each lookup
 * throws IllegalStateException naming its field if the id is missing or the view has another type,
 * so the layout must contain all eight ids.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ZnapCashFragment_ViewBinding implements Unbinder {
  private ZnapCashFragment target;

  @UiThread
  public ZnapCashFragment_ViewBinding(ZnapCashFragment target, View source) {
    this.target = target;

    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // The id is tablayout while the field is tabLayout; the quoted name in the error message
    // follows the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Ids and field names differ here: availEarnings and totEarnings fill txtAvailEarnings and
    // txtTotEarnings.
    target.txtAvailEarnings = Utils.findRequiredViewAsType(source, R.id.availEarnings, "field 'txtAvailEarnings'", TextView.class);
    target.txtTotEarnings = Utils.findRequiredViewAsType(source, R.id.totEarnings, "field 'txtTotEarnings'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtSub1 = Utils.findRequiredViewAsType(source, R.id.txtSub1, "field 'txtSub1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZnapCashFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHead = null;
    target.imgBack = null;
    target.tabLayout = null;
    target.pager = null;
    target.txtAvailEarnings = null;
    target.txtTotEarnings = null;
    target.txtSub = null;
    target.txtSub1 = null;
  }
}
