/*
 * Fills the seven view fields of a MyTimerViewHolder from its row view and clears them in unbind.
 * A missing id or wrong view type throws while binding, and a second unbind throws because target
 * is already null.
 */
package com.quatenex.znap.ui.sample;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * Project : Znap
 */
public class TimerSampleAdapter$MyTimerViewHolder_ViewBinding implements Unbinder {
    private TimerSampleAdapter.MyTimerViewHolder target;
    @UiThread
    public TimerSampleAdapter$MyTimerViewHolder_ViewBinding(TimerSampleAdapter.MyTimerViewHolder target, View source) {
        this.target = target;

        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
        target.imgOffer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'imgOffer'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductSub = Utils.findRequiredViewAsType(source, R.id.tv_product_sub, "field 'tvProductSub'", TextView.class);
        target.tvAed = Utils.findRequiredViewAsType(source, R.id.tv_aed, "field 'tvAed'", TextView.class);
        target.tvCask = Utils.findRequiredViewAsType(source, R.id.tv_cask, "field 'tvCask'", TextView.class);
        target.tvDur = Utils.findRequiredViewAsType(source, R.id.tv_dur, "field 'tvDur'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder's countDownTimer field is not bound here, so unbind leaves it as it is.
        TimerSampleAdapter.MyTimerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOffer = null;
        target.imgOffer = null;
        target.tvProductName = null;
        target.tvProductSub = null;
        target.tvAed = null;
        target.tvCask = null;
        target.tvDur = null;
    }
}
