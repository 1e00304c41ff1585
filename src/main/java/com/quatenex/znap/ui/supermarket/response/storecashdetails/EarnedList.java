/*
 * Models one entry of the earned list, with fields filled from the JSON keys named in
 * @SerializedName. It has no constructor arguments or setters, and EarnedFragAdapter reads each
 * row's values through its getters.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EarnedList {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("earned_cashback")
    @Expose
    private Double earnedCashback;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("redeemed_cashback")
    @Expose
    private Double redeemedCashback;
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    /**
     * Read by EarnedFragAdapter for a case-insensitive comparison with "redeemed", so it should
     * always be present.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("store_logo")
    @Expose
    private String storeLogo;
    @SerializedName("store_name")
    @Expose
    private String storeName;

    public String getDate() {
        return date;
    }

    public Double getEarnedCashback() {
        return earnedCashback;
    }

    public String getOfferType() {
        return offerType;
    }

    public Double getRedeemedCashback() {
        return redeemedCashback;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

}
