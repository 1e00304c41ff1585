/*
 * Holds one user entry from a referral response, with a name and a signup date that Gson fills
 * from JSON.
 */
package com.quatenex.znap.data.response.refercaskback;

import com.google.gson.annotations.SerializedName;

public class UsersItem {
    public void setDateOfSignup(Object dateOfSignup) {
        this.dateOfSignup = dateOfSignup;
    }

    /**
     * Typed as Object, so Gson keeps whatever JSON form arrives: text becomes a String and a
     * number a Double.
     */
    @SerializedName("date_of_signup")
    private Object dateOfSignup;

    public Object getDateOfSignup() {
        return dateOfSignup;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
