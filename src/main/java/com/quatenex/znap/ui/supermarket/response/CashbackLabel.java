/*
 * Pairs two label strings for the two cashback kinds; the JSON keys storecash and znapcash carry
 * no underscore, unlike the Java names.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackLabel {
    @Expose
    @SerializedName("storecash")
    private String storeCash;
    @Expose
    @SerializedName("znapcash")
    private String znapCash;

    public String getStoreCash() {
        return storeCash;
    }

    public String getZnapCash() {
        return znapCash;
    }
}
