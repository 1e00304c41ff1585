/*
 * Gson model for a store section response. Four JSON keys fill the banners block, the trending
 * block, the store offers and the store categories, and each is read through a getter. A key
 * absent from the JSON leaves its field null.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.BannersNew;

import java.util.List;

public class SectionStore {
    @SerializedName("banners")
    @Expose
    private BannersNew banners;

    @SerializedName("trending")
    @Expose
    private StoreTrending storeTrending;


    /**
     * The hyphenated keys here and below cannot be Java identifiers, so SerializedName maps them
     * onto camel-case fields.
     */
    @SerializedName("store-offers")
    @Expose
    private List<StoreOffersNew> storeOffers;

    public StoreTrending getStoreTrending() {
        return storeTrending;
    }


    @SerializedName("store-categories")
    @Expose
    private List<StoreCategories> storeCategories;

    public BannersNew getBanners() {
        return banners;
    }



    public List<StoreCategories> getStoreCategories() {
        return storeCategories;
    }

    public List<StoreOffersNew> getStoreOffers() {
        return storeOffers;
    }
}
