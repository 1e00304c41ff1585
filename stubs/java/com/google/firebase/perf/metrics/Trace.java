// Stand-in for Firebase Performance's Trace (Firebase is not served in a form that fits): a named trace that
// notes when it was started; nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {

    private final String name;
    private long startTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
