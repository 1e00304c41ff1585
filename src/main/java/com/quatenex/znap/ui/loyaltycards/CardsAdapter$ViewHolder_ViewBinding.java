/*
 * Connects a card row's views to CardsAdapter.ViewHolder and sends taps on the card to its
 * onViewClicked. The constructor finds five views by id and throws on any that is missing. It
 * keeps the card view so unbind can remove that view's click listener. unbind sets every field to
 * null and throws IllegalStateException if it is called a second time.
 */
package com.quatenex.znap.ui.loyaltycards;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class CardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardsAdapter.ViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View view7f0a007d;

  @UiThread
  public CardsAdapter$ViewHolder_ViewBinding(final CardsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'onViewClicked'");
    target.cardLayout = Utils.castView(view, R.id.cardLayout, "field 'cardLayout'", CardView.class);
    view7f0a007d = view;
    // DebouncingOnClickListener ignores further taps on any view that uses it until a posted reset
    // runs on the main thread, so a fast double tap reports a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtname1 = Utils.findRequiredViewAsType(source, R.id.txtName1, "field 'txtname1'", TextView.class);
    target.btmView = Utils.findRequiredView(source, R.id.btm, "field 'btmView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtname1 = null;
    target.btmView = null;

    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
  }
}
