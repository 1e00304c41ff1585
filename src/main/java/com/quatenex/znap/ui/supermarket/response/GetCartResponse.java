/*
 * Holds a cart response: status and message, the products in the cart and the store entries. The
 * store key is read as a JSON array into a CartStoreInfo list, which is null if the key is absent.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCartResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("products")
    private List<CartProducts> cartProductsList;

    @Expose
    @SerializedName("store")
    private List<CartStoreInfo> storeInfoList;

    public List<CartStoreInfo> getStoreInfoList() {
        return storeInfoList;
    }

    public String getMessage() {
        return message;
    }

    public List<CartProducts> getCartProductsList() {
        return cartProductsList;
    }

    public String getStatus() {
        return status;
    }
}
