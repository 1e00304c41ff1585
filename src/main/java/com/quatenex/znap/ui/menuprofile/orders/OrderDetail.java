/*
 * Holds the parsed response of the order-detail request: a status and message, an item count, the
 * line items and one summary block. Gson fills the private fields from the JSON keys named in
 * @SerializedName, and there are only getters, so the values are read-only after parsing.
 */
package com.quatenex.znap.ui.menuprofile.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetail {
    /**
     * Comes from the top-level "item-count" key, so it can differ from the size of the items list;
     * OrderDetailFragment shows this value, not the list size.
     */
    @SerializedName("item-count")
    @Expose
    private int itemCount;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("items")
    @Expose
    private List<Order_Items> orderItemsList;

    @SerializedName("summary")
    @Expose
    private Order_Summary orderSummary;

    public int getItemCount() {
        return itemCount;
    }

    public List<Order_Items> getOrderItemsList() {
        return orderItemsList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public Order_Summary getOrderSummary() {
        return orderSummary;
    }
}
