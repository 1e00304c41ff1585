/*
 * Gson model for one category section on the brand screen: category id, name, icon, background
 * color and image, a section id, and the brands_list array parsed into BrandsList objects.
 * BrandOfferListAdapter reads the icon, name, background image and brand list. The list getter
 * returns null when the key is absent, and BrandOfferAdapter calls size on the list it receives.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandOffers {

        @SerializedName("background_color")
        @Expose
        private String bgColor;
        @SerializedName("background_image")
        @Expose
        private String bgImage;
        @SerializedName("brands_list")
        @Expose
        private List<BrandsList> brandsList = null;
        @SerializedName("category_id")
        @Expose
        private String catId;
        @SerializedName("category_image")
        @Expose
        private String catImage;
        @SerializedName("category_name")
        @Expose
        private String catName;
        @SerializedName("section_id")
        @Expose
        private String sectionId;

    public String getBgImage() {
        return bgImage;
    }
    public String getBgColor() {
        return bgColor;
    }

    public List<BrandsList> getBrandsList() {
        return brandsList;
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

    public String getSectionId() {
        return sectionId;
    }
}
