/*
 * Forwards lifecycle events to AppController: ON_START calls onMoveToForegoround, ON_STOP calls
 * onMoveToBackground, and every other event is ignored.
 */
package com.quatenex.znap.app;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class AppController_LifecycleAdapter implements GeneratedAdapter {

    final AppController receiver;

    AppController_LifecycleAdapter(AppController receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Returns at once on the ON_ANY pass, since no handler here listens for any-event
        // callbacks.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, approveCall returns false if this method already ran for this event,
            // which prevents a second call.
            if (!hasLogger || logger.approveCall("onMoveToForegoround", 1)) {
                receiver.onMoveToForegoround();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                receiver.onMoveToBackground();
            }
            return;
        }
    }
}
