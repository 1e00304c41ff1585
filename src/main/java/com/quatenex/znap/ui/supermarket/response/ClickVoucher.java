/*
 * Wraps a voucher response: status and message, the store's details, the vouchers and their terms.
 * Entries under voucher_list are parsed as Znap_Voucher objects from the stores data package.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.data.response.stores.ZnapVoucherTerms;
import com.quatenex.znap.data.response.stores.Znap_Voucher;

import java.util.List;

public class ClickVoucher {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("stores_details")
    private ClickStoreDetails clickStoreDetails;
    /**
     * A missing voucher_list key leaves this null, not empty, so check it before iterating.
     */
    @Expose
    @SerializedName("voucher_list")
    private List<Znap_Voucher> clickVoucherLists;

    @Expose
    @SerializedName("terms")
    private ZnapVoucherTerms znapVoucherTerms;

    public ZnapVoucherTerms getZnapVoucherTerms() {
        return znapVoucherTerms;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ClickStoreDetails getClickStoreDetails() {
        return clickStoreDetails;
    }

    public List<Znap_Voucher> getClickVoucherLists() {
        return clickVoucherLists;
    }
}
