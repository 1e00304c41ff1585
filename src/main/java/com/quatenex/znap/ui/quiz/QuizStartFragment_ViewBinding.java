/*
 * Connects QuizStartFragment's view fields to the views of its inflated layout. The constructor
 * looks up ten views by id and assigns each one, typed, to the fragment. unbind reverses this so
 * the fragment stops referencing views that may be destroyed. The binding keeps the fragment only
 * between construction and unbind, and a second unbind throws.
 */
package com.quatenex.znap.ui.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * A null target is the marker of a binding that has already been released.
 */
public class QuizStartFragment_ViewBinding implements Unbinder {
  private QuizStartFragment target;

  @UiThread
  public QuizStartFragment_ViewBinding(QuizStartFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different class; the WebView type
    // for txtDesc must match the layout.
    target.txtStart = Utils.findRequiredViewAsType(source, R.id.txtStart, "field 'txtStart'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.imgCircle, "field 'imgCircle'", ImageView.class);
    target.cardStart = Utils.findRequiredViewAsType(source, R.id.card_start, "field 'cardStart'", CardView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", WebView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.imgStart, "field 'imgStart'", ImageView.class);
    target.webStart = Utils.findRequiredViewAsType(source, R.id.webStart, "field 'webStart'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields, so a repeated unbind fails at the check instead of
    // clearing the fields twice.
    QuizStartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all ten fields drops the fragment's references to the layout's views, so a destroyed
    // view tree can be collected.
    target.txtStart = null;
    target.txtCount = null;
    target.imgCircle = null;
    target.cardStart = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.imgStart = null;
    target.webStart = null;
    target.imgBack = null;
    target.txtHead = null;
  }
}
