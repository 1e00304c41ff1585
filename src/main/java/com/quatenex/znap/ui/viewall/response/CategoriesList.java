/*
 * One category entry, read by Gson from the id, store_name and image keys. All three are kept as
 * strings and exposed only through getters. A key missing from the JSON leaves its field null.
 */
package com.quatenex.znap.ui.viewall.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoriesList {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("store_name")
    private String store_name;

    @Expose
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getImage() {
        return image;
    }
}
