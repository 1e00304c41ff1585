/*
 * Gson model for one brand category. Each field maps a snake_case JSON key to a String, and
 * offer_count is also kept as text. Keys absent from the JSON leave their field null. There are
 * only getters, so values come solely from deserialization.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandCategories {

        @SerializedName("background_color")
        @Expose
        private String bgColor;
        @SerializedName("category_id")
        @Expose
        private String catId;
        @SerializedName("category_image")
        @Expose
        private String catImage;
        @SerializedName("category_name")
        @Expose
        private String catName;
        @SerializedName("offer_count")
        @Expose
        private String offerCount;

    public String getBgColor() {
        return bgColor;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatImage() {
        return catImage;
    }

    public String getCatName() {
        return catName;
    }

    public String getOfferCount() {
        return offerCount;
    }
}
