/*
 * Carries the summary block of the store cash response as mapped from JSON keys. The class has no
 * constructor arguments or setters, so its values come only from deserialization, and callers read
 * them through getters.
 */
package com.quatenex.znap.ui.supermarket.response.storecashdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackInfo {

    /**
     * The two znapcash amounts are kept as the String sent, unlike the cashback totals below,
     * which are parsed as Double.
     */
    @SerializedName("available_znapcash")
    @Expose
    private String availZnapCash;
    @SerializedName("total_znapcash")
    @Expose
    private String totalZnapCash;
    @SerializedName("expiry_message")
    @Expose
    private String expiryMessage;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("store_logo")
    @Expose
    private String storeLogo;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    /**
     * Both totals are boxed and are null when their keys are missing.
     */
    @SerializedName("total_available_cashback")
    @Expose
    private Double totAvailCashback;
    @SerializedName("total_store_cashback")
    @Expose
    private Double totStoreCashback;

    public String getAvailZnapCash() {
        return availZnapCash;
    }

    public String getTotalZnapCash() {
        return totalZnapCash;
    }

    public String getExpiryMessage() {
        return expiryMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public Double getTotAvailCashback() {
        return totAvailCashback;
    }

    public Double getTotStoreCashback() {
        return totStoreCashback;
    }
}
