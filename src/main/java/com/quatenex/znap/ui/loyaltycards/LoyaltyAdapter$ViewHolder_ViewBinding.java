/*
 * Connects LoyaltyAdapter.ViewHolder to its row views and sends taps on the logo image and the
 * card name to the holder's onViewClicked. DebouncingOnClickListener ignores a further click until
 * the current one has finished being handled, so rapid double taps give one call. The clicked
 * views are kept so unbind can remove their listeners.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class LoyaltyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View imgLogoClick;
  private View txtCardClick;

  @UiThread
  public LoyaltyAdapter$ViewHolder_ViewBinding(final LoyaltyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the row layout has no imgLogo view; the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = Utils.castView(view, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    imgLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtCard, "field 'txtCard' and method 'onViewClicked'");
    target.txtCard = Utils.castView(view, R.id.txtCard, "field 'txtCard'", TextView.class);
    txtCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // txtLogo is bound without a click listener, so taps on the letter badge do nothing.
    target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtCard = null;
    target.txtLogo = null;

    // Listeners are cleared so these views no longer call into a holder whose bindings are gone.
    imgLogoClick.setOnClickListener(null);
    imgLogoClick = null;
    txtCardClick.setOnClickListener(null);
    txtCardClick = null;
  }
}
