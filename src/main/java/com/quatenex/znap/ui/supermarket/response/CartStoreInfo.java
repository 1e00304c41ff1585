/*
 * Carries the store a cart belongs to: its store and branch IDs plus city, location, logo and
 * name. Fields and getters are interleaved, but Gson binds by @SerializedName, so position in the
 * class has no effect.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartStoreInfo {
    @Expose
    @SerializedName("store_id")
    private String storeId;
    @Expose
    @SerializedName("store_branch_id")
    private String storeBranchId;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreBranchId() {
        return storeBranchId;
    }

    /**
     * These display fields use the same JSON keys as ClickStoreDetails.
     */
    @Expose
    @SerializedName("store_city")
    private String storeCity;
    @Expose
    @SerializedName("store_location")
    private String storeLocation;
    @Expose
    @SerializedName("store_logo")
    private String storeLogo;
    @Expose
    @SerializedName("store_name")
    private String storeName;

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }
}
