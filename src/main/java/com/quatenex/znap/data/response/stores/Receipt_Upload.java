/*
 * Describes one receipt-upload offer and is an element of offers_list's receipt-upload list. Its
 * cashback values are numeric, unlike the text cashback fields of the other offer types.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Receipt_Upload {
    /**
     * These doubles default to 0.0 when their keys are absent, so a missing cap reads the same as
     * a zero cap.
     */
    @Expose
    @SerializedName("cashback")
    private double cashback;
    @Expose
    @SerializedName("cashback_limit")
    private double cashbackLimit;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    /**
     * Defaults to false when the key is absent, so a missing flag reads the same as an unclaimed
     * offer.
     */
    @Expose
    @SerializedName("claimed")
    private boolean claimed;

    public boolean isClaimed() {
        return claimed;
    }

    public double getCashback() {
        return cashback;
    }

    public double getCashbackLimit() {
        return cashbackLimit;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    public String getLabel() {
        return label;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }
}
