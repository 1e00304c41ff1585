/*
 * Holds one transaction row of the combined list as read from JSON, with each field mapped by
 * @SerializedName to its snake_case key. It can also be built directly through its eight-argument
 * constructor, and it exposes read-only getters that AllFragAdapter uses for each row.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllList {

    /**
     * Boxed Double, so an absent key stays null instead of 0.0, and formatting an earned row reads
     * this value.
     */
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
     * Compared case-insensitively with "redeemed" by the adapter to choose the redeemed or earned
     * display, so it needs to be present.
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
    @SerializedName("date")
    @Expose
    private String date;

    /**
     * The arguments are taken in a different order from the field declarations; the status comes
     * fifth and the date comes last.
     */
    public AllList(Double earnedCashback, String offerType, Double redeemedCashback, String referenceId, String status, String storeLogo, String storeName, String date) {
        this.earnedCashback = earnedCashback;
        this.offerType = offerType;
        this.redeemedCashback = redeemedCashback;
        this.referenceId = referenceId;
        this.status = status;
        this.storeLogo = storeLogo;
        this.storeName = storeName;
        this.date = date;
    }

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
