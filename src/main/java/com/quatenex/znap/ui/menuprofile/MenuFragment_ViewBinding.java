/*
 * Links MenuFragment's nine view fields to their layout views by id in the constructor and clears
 * them in unbind. Calling unbind a second time throws IllegalStateException. Some fields take
 * differently named ids, such as recyclerView from R.id.profileRecycle and txtAvailableCash from
 * R.id.txtAmount.
 */
package com.quatenex.znap.ui.menuprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of another type, so the layout must supply all nine views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.profileRecycle, "field 'recyclerView'", RecyclerView.class);
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtAvailableCash = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAvailableCash'", TextView.class);
    target.cardWallet = Utils.findRequiredViewAsType(source, R.id.cardWallet, "field 'cardWallet'", CardView.class);
    target.cardSetting = Utils.findRequiredViewAsType(source, R.id.cardSetting, "field 'cardSetting'", CardView.class);
    target.cardContact = Utils.findRequiredViewAsType(source, R.id.cardContact, "field 'cardContact'", CardView.class);
    target.cardHelp = Utils.findRequiredViewAsType(source, R.id.cardHelp, "field 'cardHelp'", CardView.class);
    target.imgLogout = Utils.findRequiredViewAsType(source, R.id.imgLogout, "field 'imgLogout'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above. The field resets
    // release the views the fragment was holding.
    this.target = null;

    target.recyclerView = null;
    target.imgUser = null;
    target.txtName = null;
    target.txtAvailableCash = null;
    target.cardWallet = null;
    target.cardSetting = null;
    target.cardContact = null;
    target.cardHelp = null;
    target.imgLogout = null;
  }
}
