/*
 * Describes one promo code entry as Gson reads it from JSON: an integer id, a cashback amount and
 * limit as doubles, a unit string and a message, all exposed read-only.
 */
package com.quatenex.znap.data.response.supermarket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoData {
    @SerializedName("cashback")
    @Expose
    private double cashback;
    @SerializedName("cashback_limit")
    @Expose
    private double cashbackLimit;
    /**
     * If the JSON lacks this key, this primitive stays 0, as do the two doubles above, rather than
     * becoming null.
     */
    @SerializedName("promocode_id")
    @Expose
    private int promoCodeId;
    @SerializedName("cashback_unit")
    @Expose
    private String cashbackUnit;

    @SerializedName("message")
    @Expose
    private String message;
    public double getCashback() {
        return cashback;
    }

    public double getCashbackLimit() {
        return cashbackLimit;
    }



    public int getPromoCodeId() {
        return promoCodeId;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    public String getMessage() {
        return message;
    }
}
