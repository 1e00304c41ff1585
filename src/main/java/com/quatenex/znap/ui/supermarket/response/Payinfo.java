/*
 * Gson data holder for one payment offer. Each field is filled from the JSON key named in its
 * annotation, and the class only exposes read-only getters, with no setters or logic.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payinfo {

    @SerializedName("offer_id")
    @Expose
    private String offerId;
    /**
     * The amount fields are boxed Doubles, so each stays null when its key is absent or JSON null;
     * callers must null-check before unboxing.
     */
    @SerializedName("cashback")
    @Expose
    private Double cashBack;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("voucher_amount")
    @Expose
    private Double voucherAmount;

    @SerializedName("cashback_limit")
    @Expose
    private Double cashBackLimit;
    @SerializedName("cashback_unit")
    @Expose
    private String cashBackUnit;

    public Double getVoucherAmount() {
        return voucherAmount;
    }

    public Double getCashBack() {
        return cashBack;
    }

    public Double getCashBackLimit() {
        return cashBackLimit;
    }

    public String getCashBackUnit() {
        return cashBackUnit;
    }

    public String getLabel() {
        return label;
    }

    public String getOfferId() {
        return offerId;
    }
}
