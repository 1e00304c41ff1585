/*
 * Gson wrapper for the trending data: one list of Brand objects under brands, which is null when
 * that key is absent.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.trending.Brand;

import java.util.List;

public class BrandTrending {
    @SerializedName("brands")
    @Expose
    private List<Brand> brands = null;

    public List<Brand> getBrands() {
        return brands;
    }
}
