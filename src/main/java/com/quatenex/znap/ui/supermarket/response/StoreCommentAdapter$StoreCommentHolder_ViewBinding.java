/*
 * ButterKnife binder for StoreCommentHolder. The constructor looks up each annotated view in the
 * row by id and stores it in the holder, and unbind clears those references. ButterKnife.bind in
 * the holder's constructor creates this binder.
 */
package com.quatenex.znap.ui.supermarket.response;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreCommentAdapter$StoreCommentHolder_ViewBinding implements Unbinder {
  private StoreCommentAdapter.StoreCommentHolder target;

  @UiThread
  public StoreCommentAdapter$StoreCommentHolder_ViewBinding(StoreCommentAdapter.StoreCommentHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not of the given type; the quoted field name goes into that message.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", TextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.txtDaysGo = Utils.findRequiredViewAsType(source, R.id.txtDaysGo, "field 'txtDaysGo'", TextView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCommentAdapter.StoreCommentHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.txtUser = null;
    target.ratingBar = null;
    target.txtDaysGo = null;
    target.txtComments = null;
  }
}
