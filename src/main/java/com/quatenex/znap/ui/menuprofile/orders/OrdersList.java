/*
 * Gson model for the orders response: a status string, a message and the list of orders. Each is
 * filled from the JSON key named in its annotation, and stays null when that key is absent.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersList {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("orders")
    private List<Orders> orders;

    public List<Orders> getOrdersList() {
        return orders;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
