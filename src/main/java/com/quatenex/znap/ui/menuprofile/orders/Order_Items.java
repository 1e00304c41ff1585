/*
 * One line item of an order, parsed by Gson from the "items" array: brand, product name and image,
 * variation, quantity and price. It has no setters, and a missing key leaves a string null and a
 * number 0.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_Items {
    @SerializedName("brand_name")
    @Expose
    private String brandName;

    /**
     * Parsed as a double and formatted to two decimals by OrderItemAdapter.
     */
    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("product_image")
    @Expose
    private String prodImage;

    @SerializedName("product_name")
    @Expose
    private String prodName;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    @SerializedName("variation")
    @Expose
    private String variation;

    public String getBrandName() {
        return brandName;
    }

    public double getPrice() {
        return price;
    }

    public String getProdImage() {
        return prodImage;
    }

    public String getProdName() {
        return prodName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getVariation() {
        return variation;
    }
}
