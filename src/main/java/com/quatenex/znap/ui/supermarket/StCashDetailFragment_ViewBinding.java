/*
 * Binds the nine views of a StCashDetailFragment into its @BindView fields and nulls them on
 * unbind; a second unbind call throws.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StCashDetailFragment_ViewBinding implements Unbinder {
  private StCashDetailFragment target;

  @UiThread
  public StCashDetailFragment_ViewBinding(StCashDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when its id is absent or has
    // another view type. tabLayout comes from id tablayout, and the two earnings fields come from
    // ids availEarnings and totEarnings.
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.consHead = Utils.findRequiredViewAsType(source, R.id.consHead, "field 'consHead'", ConstraintLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.txtAvailEarnings = Utils.findRequiredViewAsType(source, R.id.availEarnings, "field 'txtAvailEarnings'", TextView.class);
    target.txtTotEarnings = Utils.findRequiredViewAsType(source, R.id.totEarnings, "field 'txtTotEarnings'", TextView.class);
    target.txtSub = Utils.findRequiredViewAsType(source, R.id.txtSub, "field 'txtSub'", TextView.class);
    target.txtSub1 = Utils.findRequiredViewAsType(source, R.id.txtSub1, "field 'txtSub1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StCashDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind fail the null check above.
    this.target = null;

    // Nulling every field releases the fragment's hold on its view hierarchy, so this list must
    // match the fields set in the constructor.
    target.txtHead = null;
    target.imgBack = null;
    target.consHead = null;
    target.tabLayout = null;
    target.pager = null;
    target.txtAvailEarnings = null;
    target.txtTotEarnings = null;
    target.txtSub = null;
    target.txtSub1 = null;
  }
}
