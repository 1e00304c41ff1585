/*
 * Holds the brand list that Gson reads from the JSON key brands_list. The getter returns null when
 * that key is absent.
 */
package com.quatenex.znap.ui.viewall.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newbrand.response.BrandsList;

import java.util.List;

public class BrandViewSection {
    @Expose
    @SerializedName("brands_list")
    private List<BrandsList> brandsList;

    public List<BrandsList> getBrandsList() {
        return brandsList;
    }
}
