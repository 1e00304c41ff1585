/*
 * Holds the result of a payment edit call: status, message, a store ID and a list of PaymentData
 * entries. The store_id value is exposed as getFailStoreId, so the JSON key and getter names
 * differ.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayEdit {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("store_id")
    private String failStoreId;

    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("payment_data")
    private List<PaymentData> dataList;

    public String getFailStoreId() {
        return failStoreId;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentData> getDataList() {
        return dataList;
    }

    public String getStatus() {
        return status;
    }
}
