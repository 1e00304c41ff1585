/*
 * Describes one znap-voucher offer and is an element of offers_list's znap-voucher list, with
 * cashback fields and a voucher amount.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Znap_Voucher {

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
     * Primitive int, so it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    /**
     * Text here, although StoreDetail reads its own voucher_amount key as a double. The two are
     * separate fields and need different handling.
     */
    @Expose
    @SerializedName("voucher_amount")
    private String voucherAmount;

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

    public String getVoucherAmount() {
        return voucherAmount;
    }
}
