/*
 * Models the whole cash-details response that ZnapCashFragment receives: a status and message, a
 * summary object under cashback_info, and three lists for earned, redeemed and cashed-out entries.
 * Gson fills it. ZnapCashFragment reads the summary and lists only after getStatus equals
 * "success" ignoring case. Any key missing from the JSON leaves its field null.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZnapCashDetail {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("cashback_info")
    @Expose
    private ZnapCashInfo znapCashInfo;
    @SerializedName("earned_list")
    @Expose
    private List<ZnapEarnedList> znapEarnedLists;
    @SerializedName("redeemed_list")
    @Expose
    private List<ZnapRedeemedList> znapRedeemedLists;
    @SerializedName("cashed_out_list")
    @Expose
    private List<CashedOutList> cashedOutList;

    public ZnapCashInfo getZnapCashInfo() {
        return znapCashInfo;
    }

    public List<CashedOutList> getCashedOutList() {
        return cashedOutList;
    }

    public List<ZnapEarnedList> getZnapEarnedLists() {
        return znapEarnedLists;
    }

    public String getMessage() {
        return message;
    }

    public List<ZnapRedeemedList> getZnapRedeemedLists() {
        return znapRedeemedLists;
    }

    public String getStatus() {
        return status;
    }
}
