/*
 * Connects a StoreBranchFragment to the four views it uses in its inflated layout, and clears them
 * again. The constructor finds each view by id in source, checks its type and assigns the fragment
 * field. unbind drops the target and nulls those fields, and it throws if called a second time.
 */
package com.quatenex.znap.ui.supermarket;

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

public class StoreBranchFragment_ViewBinding implements Unbinder {
    private StoreBranchFragment target;

    @UiThread
    public StoreBranchFragment_ViewBinding(StoreBranchFragment target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here with the field name in the
        // message, so the layout the fragment inflates must contain all four ids.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
        target.txtHead = Utils.findRequiredViewAsType(source, R.id.txtHead, "field 'txtHead'", TextView.class);
        target.branchRecycle = Utils.findRequiredViewAsType(source, R.id.branchRecycle, "field 'branchRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local so its fields can still be nulled after this binding
        // forgets it.
        StoreBranchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchView = null;
        target.imgBack = null;
        target.txtHead = null;
        target.branchRecycle = null;
    }
}
