/*
 * Holds four instruction texts, one per offer kind, which Gson reads from a store's how_to object;
 * StoreDetail exposes them through getHowTo.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HowTo {
    @Expose
    @SerializedName("membership")
    private String membership;
    @Expose
    @SerializedName("subscription")
    private String subscription;
    @Expose
    @SerializedName("znap-voucher")
    private String znapVoucherHow;
    @Expose
    @SerializedName("znapay")
    private String znapayHow;

    public String getMembership() {
        return membership;
    }

    public String getSubscription() {
        return subscription;
    }

    public String getZnapVoucherHow() {
        return znapVoucherHow;
    }

    public String getZnapayHow() {
        return znapayHow;
    }
}
