/*
 * Gson data holder for one promo code entry: its code, id, label, message, cashback details, and
 * lists of terms and validity lines, all exposed through getters only.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCodeList {
    @SerializedName("promocode")
    @Expose
    private String promocode;
    @SerializedName("promocode_id")
    @Expose
    private String promocodeId;
    @SerializedName("promocode_label")
    @Expose
    private String promocodeLabel;
    /**
     * Cashback and its limit are kept as strings, so any arithmetic needs the caller to parse them
     * and handle non-numeric text.
     */
    @SerializedName("cashback")
    @Expose
    private String cashback;
    @SerializedName("cashback_limit")
    @Expose
    private String cashbackLimit;
    @SerializedName("cashback_class")
    @Expose
    private String cashbackClass;
    @SerializedName("promocode_message")
    @Expose
    private String promoMessage;
    /**
     * terms and validity each hold one string per JSON array element, in array order, and are null
     * when the key is absent.
     */
    @SerializedName("terms")
    @Expose
    private List<String> terms;
    @SerializedName("validity")
    @Expose
    private List<String> validity;


    public String getCashback() {
        return cashback;
    }

    public String getCashbackClass() {
        return cashbackClass;
    }

    public String getCashbackLimit() {
        return cashbackLimit;
    }

    public String getPromocode() {
        return promocode;
    }

    public String getPromocodeId() {
        return promocodeId;
    }

    public String getPromocodeLabel() {
        return promocodeLabel;
    }

    public String getPromoMessage() {
        return promoMessage;
    }

    public List<String> getTerms() {
        return terms;
    }

    public List<String> getValidity() {
        return validity;
    }
}
