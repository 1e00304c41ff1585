/*
 * Groups a store's term texts by offer kind, read from StoreDetail's store_terms object. Each
 * entry holds a general list, a store list and a validity list.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Store_Terms {
    @Expose
    @SerializedName("membership")
    private MembershipTerms membershipTerms;

    public MembershipTerms getMembershipTerms() {
        return membershipTerms;
    }

    public MembershipTerms getSubscriptionTerms() {
        return subscriptionTerms;
    }

    public ZnapVoucherTerms getZnapVoucherTerms() {
        return znapVoucherTerms;
    }

    public ZnapayTerms getZnapayTerms() {
        return znapayTerms;
    }

    /**
     * The subscription terms reuse the MembershipTerms type because both have the same three-list
     * shape.
     */
    @Expose
    @SerializedName("subscription")
    private MembershipTerms subscriptionTerms;
    @Expose
    @SerializedName("znap-voucher")
    private ZnapVoucherTerms znapVoucherTerms;
    @Expose
    @SerializedName("znapay")
    private ZnapayTerms znapayTerms;

}
