/*
 * Holds the category list that Gson fills from the response's "categories" key; the list stays
 * null when that key is absent or nothing sets it.
 */
package com.quatenex.znap.ui.categorieslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatListResponse {
    @SerializedName("categories")
    @Expose
    private List<CatResponse> categories = null;

    public List<CatResponse> getCategories() {
        return categories;
    }

    public void setCategories(List<CatResponse> categories) {
        this.categories = categories;
    }
}
