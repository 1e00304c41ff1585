/*
 * Binds TimerSampleActivity's RecyclerView field from its layout and clears it again in unbind,
 * which throws if called a second time.
 */
package com.quatenex.znap.ui.sample;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatenex.znap.R;

/**
 * Project : Znap
 */
public class TimerSampleActivity_ViewBinding implements Unbinder {
    private TimerSampleActivity target;
    @UiThread
    public TimerSampleActivity_ViewBinding(TimerSampleActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimerSampleActivity_ViewBinding(TimerSampleActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if rv_timer_sample is absent or is not a RecyclerView.
        target.rvTimerSample = Utils.findRequiredViewAsType(source, R.id.rv_timer_sample, "field 'rvTimerSample'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimerSampleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTimerSample = null;
    }
}
