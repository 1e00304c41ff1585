/*
 * Binds and clears the three header ImageViews of a ProfileFragment. The constructor looks each
 * one up by id in source and stores it in the fragment's package-visible fields;
 * Utils.findRequiredViewAsType raises an error if an id is absent or of another type.
 */
package com.quatenex.znap.ui.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
        this.target = target;

        target.imgSlide = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imgSlide'", ImageView.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imgSearch'", ImageView.class);
        target.imgNotify = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imgNotify'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSlide = null;
        target.imgSearch = null;
        target.imgNotify = null;
    }
}
