/*
 * Connects QuizFragment's view fields to the views in an inflated layout. The constructor looks up
 * seven views by id and assigns each one, typed, to the fragment. unbind reverses this so the
 * fragment no longer holds the views, and it can run only once per binding.
 */
package com.quatenex.znap.ui.quiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * The binding holds the fragment until unbind clears it, so a null target marks a binding that has
 * already been released.
 */
public class QuizFragment_ViewBinding implements Unbinder {
  private QuizFragment target;

  @UiThread
  public QuizFragment_ViewBinding(QuizFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // requested class, so a layout change fails here rather than later.
    target.quizLayout = Utils.findRequiredViewAsType(source, R.id.quizLayout, "field 'quizLayout'", ConstraintLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.webLink = Utils.findRequiredViewAsType(source, R.id.web_link, "field 'webLink'", WebView.class);
    target.dialogLayout = Utils.findRequiredViewAsType(source, R.id.dialogLayout, "field 'dialogLayout'", ConstraintLayout.class);
    target.txtNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'txtNo'", TextView.class);
    target.txtYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'txtYes'", TextView.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target before the fields means a second unbind call sees null and throws
    // instead of silently running twice.
    QuizFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views of a destroyed layout be collected even while the
    // fragment object lives on.
    target.quizLayout = null;
    target.progressBar = null;
    target.webLink = null;
    target.dialogLayout = null;
    target.txtNo = null;
    target.txtYes = null;
    target.txtHead = null;
  }
}
