/*
 * Attaches a SuperMarketFragment's ten view fields to views found by id in its layout, and unbind
 * clears them again. The fragment gets two RecyclerViews, under ids cycleLayout and
 * recycle_horizontal, plus a search EditText, a ProgressBar, and header texts and images. A
 * missing id or a view of the wrong type fails in the constructor with the field name in the
 * message. unbind can run once; after that target is null and a repeat call throws.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class SuperMarketFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks the binding as released.
     */
    private SuperMarketFragment target;

    @UiThread
    public SuperMarketFragment_ViewBinding(SuperMarketFragment target, View source) {
        this.target = target;

        // The recyclerView field comes from id cycleLayout, so renaming either the field or the id
        // means changing this line.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cycleLayout, "field 'recyclerView'", RecyclerView.class);
        target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.imgHead, "field 'imgHead'", ImageView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
        target.horizontalView = Utils.findRequiredViewAsType(source, R.id.recycle_horizontal, "field 'horizontalView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.txtHead1 = Utils.findRequiredViewAsType(source, R.id.txtHead1, "field 'txtHead1'", TextView.class);
        target.imgWatch = Utils.findRequiredViewAsType(source, R.id.imgWatch, "field 'imgWatch'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above catches a second unbind.
        this.target = null;

        // Each field set in the constructor is nulled here; keep the two lists in step when adding
        // a view.
        target.recyclerView = null;
        target.txtMiddle = null;
        target.imgBack = null;
        target.imgHead = null;
        target.txtHead = null;
        target.horizontalView = null;
        target.searchView = null;
        target.progressBar = null;
        target.txtHead1 = null;
        target.imgWatch = null;
    }
}
