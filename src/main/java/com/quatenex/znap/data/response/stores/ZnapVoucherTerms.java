/*
 * Holds the general, store and validity term lines for the znap-voucher offer kind, reached
 * through Store_Terms. Its three lists mirror MembershipTerms and ZnapayTerms field for field, and
 * each is null when its key is missing.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZnapVoucherTerms {
    @Expose
    @SerializedName("general-terms")
    private List<String> generalTermsList;
    @Expose
    @SerializedName("store-terms")
    private List<String> storeTermsList;
    @Expose
    @SerializedName("validity")
    private List<String> validityTermsList;

    public List<String> getGeneralTermsList() {
        return generalTermsList;
    }

    public List<String> getValidityTermsList() {
        return validityTermsList;
    }

    public List<String> getStoreTermsList() {
        return storeTermsList;
    }
}
