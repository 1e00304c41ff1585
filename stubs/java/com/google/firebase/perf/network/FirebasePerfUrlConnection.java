// Stand-in for Firebase Performance's URL connection wrapper (Firebase is not served in a form that fits):
// nothing is measured here, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
