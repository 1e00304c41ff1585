/*
 * ButterKnife binding for a nationality row holder: the constructor looks up tv_nationality in the
 * item view and assigns it to tvNationality, and it fails if that view is absent or is not a
 * TextView. unbind clears the field again.
 */
package com.quatenex.znap.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class NationalityAdapter$MyNationalityViewHoler_ViewBinding implements Unbinder {
  private NationalityAdapter.MyNationalityViewHoler target;

  @UiThread
  public NationalityAdapter$MyNationalityViewHoler_ViewBinding(
      NationalityAdapter.MyNationalityViewHoler target, View source) {
    this.target = target;

    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tv_nationality, "field 'tvNationality'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalityAdapter.MyNationalityViewHoler target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNationality = null;
  }
}
