/*
 * Connects a StoreBranchHolder to the views inside one inflated branch row, and later detaches it
 * again. The constructor looks up each view by its id in the given source view, checks its type
 * and stores it in the matching holder field. unbind then drops the stored target and sets each of
 * those fields back to null. Binding must happen first, and unbind may run only once, because a
 * second call finds no target and throws.
 */
package com.quatenex.znap.ui.supermarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreBranchAdapter$StoreBranchHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private StoreBranchAdapter.StoreBranchHolder target;

    @UiThread
    public StoreBranchAdapter$StoreBranchHolder_ViewBinding(StoreBranchAdapter.StoreBranchHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view has a
        // different class, so the row layout must contain all fourteen ids with these view types.
        // Note that txtistance is filled from R.id.txtDistance.
        target.txtBranch = Utils.findRequiredViewAsType(source, R.id.txtBranch, "field 'txtBranch'", TextView.class);
        target.txtCountry = Utils.findRequiredViewAsType(source, R.id.txtCountry, "field 'txtCountry'", TextView.class);
        target.txtRating = Utils.findRequiredViewAsType(source, R.id.txtRating, "field 'txtRating'", TextView.class);
        target.txtistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtistance'", TextView.class);
        target.txtMiddle = Utils.findRequiredViewAsType(source, R.id.txtMiddle, "field 'txtMiddle'", TextView.class);
        target.imgBill = Utils.findRequiredViewAsType(source, R.id.imgBill, "field 'imgBill'", ImageView.class);
        target.imgPay = Utils.findRequiredViewAsType(source, R.id.imgPay, "field 'imgPay'", ImageView.class);
        target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.imgVoucher, "field 'imgVoucher'", ImageView.class);
        target.callView = Utils.findRequiredViewAsType(source, R.id.callView, "field 'callView'", LinearLayout.class);
        target.directionView = Utils.findRequiredViewAsType(source, R.id.directionView, "field 'directionView'", LinearLayout.class);
        target.bottomCons = Utils.findRequiredViewAsType(source, R.id.bottomCons, "field 'bottomCons'", ConstraintLayout.class);
        target.imgCons = Utils.findRequiredViewAsType(source, R.id.imgCons, "field 'imgCons'", ConstraintLayout.class);
        target.rdBtn = Utils.findRequiredViewAsType(source, R.id.rdBtn, "field 'rdBtn'", RadioButton.class);
        target.consLayout = Utils.findRequiredViewAsType(source, R.id.consLayout, "field 'consLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local before the field is cleared, so its views can still be
        // nulled after this binding has let go of it.
        StoreBranchAdapter.StoreBranchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBranch = null;
        target.txtCountry = null;
        target.txtRating = null;
        target.txtistance = null;
        target.txtMiddle = null;
        target.imgBill = null;
        target.imgPay = null;
        target.imgVoucher = null;
        target.callView = null;
        target.directionView = null;
        target.bottomCons = null;
        target.imgCons = null;
        target.rdBtn = null;
        target.consLayout = null;
    }
}
