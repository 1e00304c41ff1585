/*
 * Connects ConfirmationActivity to its views: it finds bookOffer, imageView6, imageView4, imgRoot
 * and imageView8 in the source view, stores them in the activity's fields, and gives imageView6
 * and imageView8 debounced click listeners that forward to onViewClicked. unbind reverses this,
 * clearing the fields and detaching both listeners, and may run only once.
 */
package com.quatenex.znap.ui.confirmation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ConfirmationActivity_ViewBinding implements Unbinder {
  private ConfirmationActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still reach these views to detach their
   * listeners after it has nulled those fields.
   */
  private View imageView6Click;

  private View imageView8Click;

  @UiThread
  public ConfirmationActivity_ViewBinding(ConfirmationActivity target) {
    // Searches the whole decor view, so setContentView must already have run when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationActivity_ViewBinding(final ConfirmationActivity target, View source) {
    this.target = target;

    View view;
    target.bookOffer = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'bookOffer'", TextView.class);
    // The view is found once and used both for the field, after castView checks it is an
    // ImageView, and for the click listener; the message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'onViewClicked'");
    target.imageView6 = Utils.castView(view, R.id.imageView6, "field 'imageView6'", ImageView.class);
    imageView6Click = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.imgRoot = Utils.findRequiredViewAsType(source, R.id.img_root, "field 'imgRoot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8' and method 'onViewClicked'");
    target.imageView8 = Utils.castView(view, R.id.imageView8, "field 'imageView8'", ImageView.class);
    imageView8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookOffer = null;
    target.imageView6 = null;
    target.imageView4 = null;
    target.imgRoot = null;
    target.imageView8 = null;

    // Listeners are removed through the kept views because the activity's fields were nulled
    // above.
    imageView6Click.setOnClickListener(null);
    imageView6Click = null;
    imageView8Click.setOnClickListener(null);
    imageView8Click = null;
  }
}
