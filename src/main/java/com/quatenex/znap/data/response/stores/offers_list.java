/*
 * Sorts a store's offers by kind into five lists, each keyed by an offer type name inside
 * StoreDetail's offer_list object. The element classes cover subscription, receipt-upload,
 * voucher, znapay and membership offers.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class offers_list {

    @Expose
    @SerializedName("subscription")
    private List<Subscriptions> subscriptionsList;
    @Expose
    @SerializedName("receipt-upload")
    private List<Receipt_Upload> receiptUploadList;
    @Expose
    @SerializedName("znap-voucher")
    private List<Znap_Voucher> znapVoucherList;

    /**
     * Each getter returns the list Gson built, not a copy. It returns null when that kind's key is
     * absent, so check before iterating.
     */
    public List<Subscriptions> getSubscriptionsList() {
        return subscriptionsList;
    }

    public List<Receipt_Upload> getReceiptUploadList() {
        return receiptUploadList;
    }

    public List<Znap_Voucher> getZnapVoucherList() {
        return znapVoucherList;
    }

    public List<Znap_Pay> getZnapPayList() {
        return znapPayList;
    }

    public List<Membership> getMembershipList() {
        return membershipList;
    }

    @Expose
    @SerializedName("znapay")
    private List<Znap_Pay> znapPayList;
    @Expose
    @SerializedName("membership")
    private List<Membership> membershipList;
}
