/*
 * Holds one cashed-out entry as Gson reads it from the JSON response, mapping each snake_case key
 * named in @SerializedName to its field. The fields have getters only and stay null when a key is
 * absent. earnedCashback is a boxed Double, so it can be null too.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashedOutList {
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("offer_type_label")
    @Expose
    private String offerTypeLabel;
    @SerializedName("earned_cashback")
    @Expose
    private Double earnedCashback;
    @SerializedName("reference_id")
    @Expose
    private String referenceId;
    @SerializedName("date")
    @Expose
    private String date;

    public Double getEarnedCashback() {
        return earnedCashback;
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

    public String getDate() {
        return date;
    }
}
