/*
 * Gson wrapper for a store's product list response: status, message, the ProductInfo entries and a
 * cart count.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreProducts {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("products")
    @Expose
    private List<ProductInfo> productInfoList;
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;

    public Integer getCartCount() {
        return cartCount;
    }

    /**
     * This is the only setter, so the cart count can be updated in place after parsing while the
     * other fields stay as Gson set them.
     */
    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }

    public String getStatus() {
        return status;
    }


}
