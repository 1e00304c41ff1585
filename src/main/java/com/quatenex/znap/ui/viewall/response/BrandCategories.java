/*
 * Gson model of a categories reply: the categories array is read into CategoriesList items, status
 * stays text, and missing keys leave nulls.
 */
package com.quatenex.znap.ui.viewall.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandCategories {

    @Expose
    @SerializedName("categories")
    private List<CategoriesList> categoriesList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<CategoriesList> getCategoriesList() {
        return categoriesList;
    }

    public String getStatus() {
        return status;
    }
}
