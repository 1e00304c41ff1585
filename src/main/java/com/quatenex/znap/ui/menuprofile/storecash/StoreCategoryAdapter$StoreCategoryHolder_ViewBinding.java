/*
 * Connects the three view fields of a StoreCategoryAdapter tile holder to views in the tile layout
 * and nulls them on unbind.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreCategoryAdapter$StoreCategoryHolder_ViewBinding implements Unbinder {

    private StoreCategoryAdapter.StoreCategoryHolder target;

    @UiThread
    public StoreCategoryAdapter$StoreCategoryHolder_ViewBinding(StoreCategoryAdapter.StoreCategoryHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws an IllegalStateException naming the field.
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ConstraintLayout.class);
        // The field imgOffers is bound to the view with id imgLogo, so the layout needs that id,
        // not one named after the field.
        target.imgOffers = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgOffers'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first means a second unbind call throws rather than repeating the
        // clearing.
        StoreCategoryAdapter.StoreCategoryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLayout = null;
        target.imgOffers = null;
        target.txtName = null;
    }
}
