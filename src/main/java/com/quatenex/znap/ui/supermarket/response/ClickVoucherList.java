/*
 * Describes one voucher offer: ID, cashback value, unit and limit, label, voucher amount and offer
 * type. offerId and voucherAmount are primitives, so a missing key reads as 0, while the cashback
 * figures stay strings.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickVoucherList {
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    @Expose
    @SerializedName("cashback_limit")
    private String cashbackLimit;
    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("voucher_amount")
    private double voucherAmount;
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

    public int getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public double getVoucherAmount() {
        return voucherAmount;
    }
}
