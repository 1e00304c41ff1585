// Stand-in for Firebase Cloud Messaging's RemoteMessage (Firebase is not served in a form that fits): holds the
// message's data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
