/*
 * Gson model of one saved bank entry, listed under "bank" in Payments: its id, bank name and
 * account, read through getters only; a missing key leaves 0 or null.
 */
package com.quatenex.znap.ui.menuprofile.cashouts.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bank {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("bank")
    private String bank;

    @Expose
    @SerializedName("account")
    private String account;

    public int getId() {
        return id;
    }

    public String getBank() {
        return bank;
    }

    public String getAccount() {
        return account;
    }
}
