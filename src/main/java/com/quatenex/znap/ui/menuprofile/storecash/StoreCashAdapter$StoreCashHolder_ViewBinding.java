/*
 * Connects the five view fields of one StoreCashAdapter row holder to views in the row layout, and
 * clears them again on unbind.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

public class StoreCashAdapter$StoreCashHolder_ViewBinding implements Unbinder {

    private StoreCashAdapter.StoreCashHolder target;

    @UiThread
    public StoreCashAdapter$StoreCashHolder_ViewBinding(StoreCashAdapter.StoreCashHolder target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent from
        // source or the view has another type, so the row layout must contain all five ids.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtStore = Utils.findRequiredViewAsType(source, R.id.txtStore, "field 'txtStore'", TextView.class);
        target.txtVoucherCount = Utils.findRequiredViewAsType(source, R.id.txtVoucherCount, "field 'txtVoucherCount'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and nulling target first makes a second unbind throw instead of clearing twice;
        // the fields are then set to null so the holder drops its view references.
        StoreCashAdapter.StoreCashHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardView = null;
        target.imgLogo = null;
        target.txtStore = null;
        target.txtVoucherCount = null;
        target.txtAmount = null;
    }
}
