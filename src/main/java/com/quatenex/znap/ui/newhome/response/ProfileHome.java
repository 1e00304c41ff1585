/*
 * Gson model for the user's name and available cashback on the home screen. The JSON key
 * available_cashback maps to the field cashback, and a missing amount reads as null.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileHome
{
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("available_cashback")
    @Expose
    private Double cashback;

    public Double getCashback() {
        return cashback;
    }

    public String getUserName() {
        return userName;
    }

}
