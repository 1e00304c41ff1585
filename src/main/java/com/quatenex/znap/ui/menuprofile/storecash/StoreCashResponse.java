/*
 * Top-level body of the store-cash request, which Gson maps from JSON; StoreCashFragment checks
 * status, then hands the categories list to StoreCategoryAdapter and the store_cash list to
 * StoreCashAdapter.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreCashResponse {

    @Expose
    @SerializedName("categories")
    private List<Categories> categoriesList;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Compared case-insensitively with "success" before either list is read.
     */
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("store_cash")
    private List<StoreCash> storeCashList;

    public List<Categories> getCategoriesList() {
        return categoriesList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<StoreCash> getStoreCashList() {
        return storeCashList;
    }
}
