/*
 * Top-level store cash details response as mapped from JSON. It bundles a cashback summary, a
 * status and message, and the all, earned, redeemed and cashed-out lists that feed the adapters.
 * Each getter returns the stored object itself.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.menuprofile.znapcash.CashedOutList;

import java.util.List;

public class StCashDetailsList {

    @SerializedName("cashback_info")
    @Expose
    private CashbackInfo cashbackInfo;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Element type comes from the znapcash profile package; this class only holds the list.
     */
    @SerializedName("cashed_out_list")
    @Expose
    private List<CashedOutList> cashOutList;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null if the response omits the key. Callers passing it to an adapter must check this
     * first, because getItemCount calls size on it.
     */
    @SerializedName("all_list")
    @Expose
    private List<AllList> allList = null;
    @SerializedName("earned_list")
    @Expose
    private List<EarnedList> earnedList = null;
    @SerializedName("redeemed_list")
    @Expose
    private List<RedeemedList> redeemedList = null;

    public List<CashedOutList> getCashOutList() {
        return cashOutList;
    }

    public CashbackInfo getCashbackInfo() {
        return cashbackInfo;
    }

    public List<AllList> getAllList() {
        return allList;
    }

    public List<EarnedList> getEarnedList() {
        return earnedList;
    }

    public String getMessage() {
        return message;
    }

    public List<RedeemedList> getRedeemedList() {
        return redeemedList;
    }

    public String getStatus() {
        return status;
    }
}
