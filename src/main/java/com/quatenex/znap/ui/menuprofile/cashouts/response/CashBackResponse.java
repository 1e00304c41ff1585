/*
 * Gson model of a reply carrying the available cashback as a double and a status string; a key
 * missing from the JSON leaves 0.0 or null.
 */
package com.quatenex.znap.ui.menuprofile.cashouts.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashBackResponse {

    @Expose
    @SerializedName("available_cashback")
    private double availCashBack;

    @Expose
    @SerializedName("status")
    private String status;

    public double getAvailCashBack() {
        return availCashBack;
    }

    public String getStatus() {
        return status;
    }
}
