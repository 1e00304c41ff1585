/*
 * Holds the general, store and validity term lines for the znapay offer kind, read through
 * Store_Terms. The hyphenated keys general-terms and store-terms need explicit names because Java
 * identifiers cannot contain hyphens.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZnapayTerms {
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
