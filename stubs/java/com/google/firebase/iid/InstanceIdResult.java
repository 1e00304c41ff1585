// Stand-in for Firebase's InstanceIdResult (Firebase is not served in a form that fits): carries the token.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
