/*
 * Attaches a PopularCardsHolder to its item layout. The constructor finds four required views by
 * id and casts each one into the holder's fields. It also sends clicks on the card layout to the
 * holder's onViewClicked. unbind undoes this once: it nulls the holder's fields and detaches the
 * click listener, and a second call throws IllegalStateException.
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

public class PopularCardsAdapter$PopularCardsHolder_ViewBinding implements Unbinder {
  private PopularCardsAdapter.PopularCardsHolder target;

  /**
   * The card view is kept here so unbind can still reach it to clear its listener after
   * target.cardLayout has been set to null.
   */
  private View cardLayoutView;

  @UiThread
  public PopularCardsAdapter$PopularCardsHolder_ViewBinding(PopularCardsAdapter.PopularCardsHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout' and method 'onViewClicked'");
    target.cardLayout = Utils.castView(view, R.id.cardLayout, "field 'cardLayout'", CardView.class);
    cardLayoutView = view;
    // The debouncing listener filters repeated rapid taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtname1 = Utils.findRequiredViewAsType(source, R.id.txtName1, "field 'txtname1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopularCardsAdapter.PopularCardsHolder target = this.target;
    // A null target marks a binding that has already been cleared, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.imgLogo = null;
    target.txtName = null;
    target.txtname1 = null;

    // The listener is cleared through the stored view because the holder's own field was nulled
    // above.
    cardLayoutView.setOnClickListener(null);
    cardLayoutView = null;
  }
}
