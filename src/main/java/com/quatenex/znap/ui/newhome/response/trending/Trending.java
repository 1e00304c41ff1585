/*
 * Gson model pairing the trending brands and stores lists, read from the brands and stores keys.
 */
package com.quatenex.znap.ui.newhome.response.trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trending {
    @SerializedName("brands")
    @Expose
    private List<Brand> brands = null;
    @SerializedName("stores")
    @Expose
    private List<Store> stores = null;

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Store> getStores() {
        return stores;
    }
}
