/*
 * Gson wrapper for a promo code response: a status string, a message and the list of PromoCodeList
 * entries.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCode {

    /**
     * Null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("promocode_list")
    @Expose
    private List<PromoCodeList> promoCodeLists;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public List<PromoCodeList> getPromoCodeLists() {
        return promoCodeLists;
    }

    public String getStatus() {
        return status;
    }
}
