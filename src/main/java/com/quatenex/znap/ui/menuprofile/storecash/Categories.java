/*
 * Carries one store category that Gson parses from the store-cash response; StoreCategoryAdapter
 * reads its logo and name to draw one tile.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Categories {

    /**
     * Boxed Integer, so an entry without category_id leaves this null.
     */
    @Expose
    @SerializedName("category_id")
    private Integer catId;

    @Expose
    @SerializedName("category_logo")
    private String catLogo;

    @Expose
    @SerializedName("category_name")
    private String catName;

    public Integer getCatId() {
        return catId;
    }

    public String getCatLogo() {
        return catLogo;
    }

    public String getCatName() {
        return catName;
    }
}
