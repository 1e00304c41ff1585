/*
 * Holds the display details of a store: logo, name, city and location. ClickVoucher and
 * ClickZnapay both read it from a stores_details object, and each field stays null when its key is
 * absent.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickStoreDetails {
    @Expose
    @SerializedName("store_logo")
    private String storeLogo;
    @Expose
    @SerializedName("store_name")
    private String storeName;
    @Expose
    @SerializedName("store_city")
    private String storeCity;
    @Expose
    @SerializedName("store_location")
    private String storeLocation;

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
