/*
 * Describes one store branch as delivered in JSON: identifiers, store name, place, phone,
 * coordinates, rating, logo and a list of offer strings. Gson fills the fields by their serialized
 * names, and the class has no setters, so other code only reads them.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Branches {
    @Expose
    @SerializedName("store_id")
    private String storeId;
    @Expose
    @SerializedName("store_name")
    private String storeName;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("location")
    private String location;

    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("phone_number")
    private String phNumber;
    /**
     * Coordinates stay strings here, so any numeric use needs parsing by the caller.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("offer_list")
    private List<String> offerList;

    public String getPhNumber() {
        return phNumber;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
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

    public List<String> getOfferList() {
        return offerList;
    }

    public String getRating() {
        return rating;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
