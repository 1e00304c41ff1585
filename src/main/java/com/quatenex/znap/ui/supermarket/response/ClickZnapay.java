/*
 * Mirrors ClickVoucher for the pay offer list: status, message, store details, a list of Znap_Pay
 * entries under znapay_list, and the terms. Each field stays null when its key is missing.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.data.response.stores.Znap_Pay;
import com.quatenex.znap.data.response.stores.ZnapayTerms;

import java.util.List;

public class ClickZnapay {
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
     * Entries parse as Znap_Pay from the stores data package; a missing list is null rather than
     * empty.
     */
    @Expose
    @SerializedName("znapay_list")
    private List<Znap_Pay> clickZnapayLists;
    @Expose
    @SerializedName("terms")
    private ZnapayTerms znapayTerms;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ClickStoreDetails getClickStoreDetails() {
        return clickStoreDetails;
    }

    public List<Znap_Pay> getClickZnapayLists() {
        return clickZnapayLists;
    }

    public ZnapayTerms getZnapayTerms() {
        return znapayTerms;
    }
}
