/*
 * Gson model of the saved bank and PayPal entries in separate lists, plus a status. A missing
 * array leaves its getter returning null, not an empty list, so callers must check before
 * iterating.
 */
package com.quatenex.znap.ui.menuprofile.cashouts.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payments {

    @Expose
    @SerializedName("bank")
    private List<Bank> bankList;

    @Expose
    @SerializedName("paypal")
    private List<Paypal> paypalList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Bank> getBankList() {
        return bankList;
    }

    public List<Paypal> getPaypalList() {
        return paypalList;
    }

    public String getStatus() {
        return status;
    }
}
