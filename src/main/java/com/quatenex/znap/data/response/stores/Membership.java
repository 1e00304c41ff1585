/*
 * Describes one membership offer of a store and is an element of offers_list's membership list.
 * Gson fills it, and the getters only read it.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Membership {
    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("cashback_limit")
    private String cashbackLimit;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Primitive int: when the key is absent Gson leaves 0, so a missing amount cannot be told
     * apart from a zero one.
     */
    @Expose
    @SerializedName("membership_amount")
    private int membershipAmount;
    @Expose
    @SerializedName("membership_label")
    private String membershipLabel;
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;

    public String getCashback() {
        return cashback;
    }

    public String getCashbackLimit() {
        return cashbackLimit;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    public String getLabel() {
        return label;
    }

    public int getMembershipAmount() {

        return membershipAmount;
    }

    public String getMembershipLabel() {
        return membershipLabel;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }
}
