/*
 * Connects a ViewAllFragment's search field, header, back button, category label and two lists to
 * its fields. The constructor resolves each view by id from the inflated source and assigns it to
 * the target. unbind later nulls the same fields so the fragment no longer holds its views, and
 * only the first call succeeds.
 */
package com.quatenex.znap.ui.viewall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class ViewAllFragment_ViewBinding implements Unbinder {
    /**
     * This is null after unbind, and the null check in unbind relies on that to reject a second
     * call.
     */
    private ViewAllFragment target;

    @UiThread
    public ViewAllFragment_ViewBinding(ViewAllFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout lacking one of these ids fails here instead of
        // leaving a null field.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.rvBrandList = Utils.findRequiredViewAsType(source, R.id.rv_brand_list, "field 'rvBrandList'", RecyclerView.class);
        target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.txtAll = Utils.findRequiredViewAsType(source, R.id.txtAll, "field 'txtAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.txtHead = null;
        target.imgHead = null;
        target.rvBrandList = null;
        target.horizontalView = null;
        target.searchView = null;
        target.txtAll = null;
    }
}
