/*
 * One entry in the user's order list, parsed by Gson: the store's name, city, location, logo and
 * coordinates, plus the order amount, date, reference id and numeric order id. OrdersAdapter
 * displays these and passes orderId to its listener when a row is tapped.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Orders {

    @SerializedName("amount")
    @Expose
    private double amount;

    /**
     * Kept as the raw string; OrdersAdapter cuts the characters at indices 5 to 15 out of it, so
     * the string must be at least 16 characters long.
     */
    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("order_id")
    @Expose
    private int orderId;

    @SerializedName("reference_id")
    @Expose
    private String referenceId;

    @SerializedName("store_city")
    @Expose
    private String storeCity;

    @SerializedName("store_location")
    @Expose
    private String storeLocation;

    @SerializedName("store_logo")
    @Expose
    private String storeLogo;

    @SerializedName("store_name")
    @Expose
    private String storeName;

    public String getStoreLogo() {
        return storeLogo;
    }

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreName() {
        return storeName;
    }
}
