// Stand-in for Firebase Remote Config (Firebase is not served in a form that fits; no config server is reachable):
// no value is ever fetched, so every key reads as the default, 0 for a long.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static final long DEFAULT_VALUE_FOR_LONG = 0L;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }
}
