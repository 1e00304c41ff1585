/*
 * Gson model for the sections object, which splits the brand screen into four parts: banners,
 * brand categories, per-category brand offers and trending brands. The JSON keys use hyphens, and
 * @SerializedName maps them onto Java field names. Each getter returns null when its key is
 * absent.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.BannersNew;

import java.util.List;

public class SectionBrand {

        @SerializedName("banners")
        @Expose
        private BannersNew bannersNew;
        @SerializedName("brand-categories")
        @Expose
        private List<BrandCategories> brandCategoriesList = null;
        @SerializedName("brands-offers")
        @Expose
        private List<BrandOffers> brandOffersList = null;
        @SerializedName("trending")
        @Expose
        private BrandTrending trending;

    public BrandTrending getTrending() {
        return trending;
    }

    public BannersNew getBannersNew() {
        return bannersNew;
    }

    public List<BrandCategories> getBrandCategoriesList() {
        return brandCategoriesList;
    }

    public List<BrandOffers> getBrandOffersList() {
        return brandOffersList;
    }
}
