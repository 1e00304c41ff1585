/*
 * Summary block of one order's detail response: store name, logo, city, location and phone,
 * latitude and longitude strings, a reference number and the bill, wallet, voucher and payment
 * amounts. Gson fills the fields from the snake-case JSON keys, and there are no setters. Absent
 * keys leave strings null and amounts at 0.0.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_Summary {
    @SerializedName("bill_amount")
    @Expose
    private double billAmount;

    /**
     * Coordinates are kept as the strings the JSON delivers, so they must be parsed before any
     * numeric use.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("payment_amount")
    @Expose
    private double payAmount;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Gson matches the key exactly as written, "refernce_no", so refNo is filled only when the
     * response uses that spelling.
     */
    @SerializedName("refernce_no")
    @Expose
    private String refNo;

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

    @SerializedName("voucher_amount")
    @Expose
    private double voucherAmt;

    @SerializedName("wallet_amount")
    @Expose
    private double walletAmt;

    public double getBillAmount() {
        return billAmount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getVoucherAmt() {
        return voucherAmt;
    }

    public double getWalletAmt() {
        return walletAmt;
    }
}
