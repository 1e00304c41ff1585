/*
 * Holds one redeemed-cashback record read by Gson. Each field is filled from the JSON key named in
 * its SerializedName, and Expose marks it for Gson set to include only exposed fields. Absent keys
 * leave fields null, including the boxed Double amount. The getters return the stored values
 * unchanged.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZnapRedeemedList {
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("redeemed_cashback")
    @Expose
    private Double redeemedCashback;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("offer_type_label")
    @Expose
    private String offerTypeLabel;
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    @SerializedName("store_name")
    @Expose
    private String storeName;

    public String getDate() {
        return date;
    }

    public Double getRedeemedCashback() {
        return redeemedCashback;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getOfferTypeLabel() {
        return offerTypeLabel;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStoreName() {
        return storeName;
    }
}
