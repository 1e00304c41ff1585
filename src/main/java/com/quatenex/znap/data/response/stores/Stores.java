/*
 * Represents one store entry in a list of stores as parsed by Gson: name, logo, category, location
 * and coordinates, distance, rating, cashback text and the offer types it carries. Unlike
 * StoreDetail, offers here are a plain list of strings rather than nested offer objects.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Stores {

    public String getStorePage() {
        return storePage;
    }

    @Expose
    @SerializedName("store_page")
    private String storePage;

    public String getCashBack() {
        return cashBack;
    }

    @Expose
    @SerializedName("cashback")
    private String cashBack;

    /**
     * Boxed Integer, so it is null when category is missing.
     */
    public Integer getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    /**
     * Distance and the coordinates are strings, so sorting or computing with them needs parsing
     * first. A string sort, for example, would put "10" before "9".
     */
    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<String> getOfferList() {
        return offerList;
    }

    public String getOfferType() {
        return offerType;
    }

    public Integer getStoreId() {
        return storeId;
    }


    public Integer getStoreBranchId() {
        return storeBranchId;
    }

    /**
     * Returns null when the rating key is absent.
     */
    public Float getRating() {
        return rating;
    }

    @Expose
    @SerializedName("category")
    private Integer category;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("distance")
    private String distance;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("offer_list")
    private List<String> offerList = null;
    @Expose
    @SerializedName("offer_type")
    private String offerType;

    @Expose
    @SerializedName("store_id")
    private Integer storeId;

    /**
     * Boxed Integer, so it is null when store_branch_id is absent.
     */
    @Expose
    @SerializedName("store_branch_id")
    private Integer storeBranchId;

    @Expose
    @SerializedName("rating")
    private Float rating;
}
