/*
 * Gson model of one saved PayPal entry under "paypal" in Payments: its id and email.
 */
package com.quatenex.znap.ui.menuprofile.cashouts.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Paypal {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("email")
    private String email;

    public int getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
