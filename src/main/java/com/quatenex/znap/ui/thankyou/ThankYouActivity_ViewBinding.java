/*
 * Connects ThankYouActivity's toolbar, constraint layout, books text view and image to its fields
 * by view id, and routes clicks on the text view to onViewClicked. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields and detaches the listener, and it may
 * run only once.
 */
package com.quatenex.znap.ui.thankyou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ThankYouActivity_ViewBinding implements Unbinder {
  private ThankYouActivity target;

  private View tvBooksView;

  @UiThread
  public ThankYouActivity_ViewBinding(ThankYouActivity target) {
    // Uses the decor view as the root, so the lookup covers the whole window content set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankYouActivity_ViewBinding(final ThankYouActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.constaintThank = Utils.findRequiredViewAsType(source, R.id.constaint_thank, "field 'constaintThank'", ConstraintLayout.class);
    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the layout
    // lacks tv_books.
    view = Utils.findRequiredView(source, R.id.tv_books, "field 'tvBooks' and method 'onViewClicked'");
    target.tvBooks = Utils.castView(view, R.id.tv_books, "field 'tvBooks'", TextView.class);
    // The view is kept so unbind can remove the click listener, which holds a reference to the
    // activity.
    tvBooksView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.imgThank = Utils.findRequiredViewAsType(source, R.id.img_thank, "field 'imgThank'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThankYouActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure partway through cannot let a later
    // unbind repeat the work.
    this.target = null;

    target.myToolbar = null;
    target.constaintThank = null;
    target.tvBooks = null;
    target.imgThank = null;

    // Removing the listener releases the anonymous class's hold on the activity, so the view no
    // longer keeps it reachable.
    tvBooksView.setOnClickListener(null);
    tvBooksView = null;
  }
}
