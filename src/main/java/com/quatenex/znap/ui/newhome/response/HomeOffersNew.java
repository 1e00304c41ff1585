/*
 * Gson model of one home section: an id, a title, display-type and section-type strings, a
 * background, an image, and lists of offers, stores and brands. The three lists start as null and
 * stay null for any key the JSON lacks, so callers must check the list they read before using it.
 * The store and brand lists have the element types that HomeStoreAdapter and HomeBrandAdapter
 * take. Only the id, image and title have setters, so only those three can be overwritten after
 * parsing.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeOffersNew {
    @SerializedName("home_offer_id")
    @Expose
    private Integer homeOfferId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("display_type")
    @Expose
    private String displayType;
    @SerializedName("background")
    @Expose
    private String background;
    @SerializedName("section_type")
    @Expose
    private String sectionType;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("offers_list")
    @Expose
    private List<OffersNew> offersList = null;
    @SerializedName("stores_list")
    @Expose
    private List<StoresNew> storesList = null;
    @SerializedName("brands_list")
    @Expose
    private List<BrandsNew> brandsList = null;

    public List<BrandsNew> getBrandsList() {
        return brandsList;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getBackground() {
        return background;
    }

    public List<OffersNew> getOffersList() {
        return offersList;
    }

    public List<StoresNew> getStoresList() {
        return storesList;
    }

    public void setHomeOfferId(Integer homeOfferId) {
        this.homeOfferId = homeOfferId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getHomeOfferId() {
        return homeOfferId;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSectionType() {
        return sectionType;
    }
}
