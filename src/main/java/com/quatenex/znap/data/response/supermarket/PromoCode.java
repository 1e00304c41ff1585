/*
 * Wraps a promo code response: Gson fills a status, a message and a promocode_data array, each
 * array element becoming a PromoData, and exposes them through getters.
 */
package com.quatenex.znap.data.response.supermarket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoCode {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("promocode_data")
    @Expose
    private List<PromoData> promoDataList;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public List<PromoData> getPromoDataList() {
        return promoDataList;
    }

    public String getStatus() {
        return status;
    }
}
