/*
 * Gson model for one store category. It maps category_id, category_image and category_name to
 * string fields that StoreCatAdapter reads, and a key absent from the JSON leaves its field null.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreCategories {
    @SerializedName("category_id")
    @Expose
    private String catId;

    @SerializedName("category_image")
    @Expose
    private String catImage;
    /**
     * These annotations apply to catName, the next field declared.
     */
    @SerializedName("category_name")
    @Expose

    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatImage() {
        return catImage;
    }

    public String getCatName() {
        return catName;
    }
}
