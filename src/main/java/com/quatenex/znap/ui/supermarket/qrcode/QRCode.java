/*
 * Holds the JSON result of a QR code lookup as Gson fills it: a status and message plus the store
 * and branch IDs, all kept as strings and read only through getters.
 */
package com.quatenex.znap.ui.supermarket.qrcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCode {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("store_id")
    private String storeId;

    @Expose
    @SerializedName("store_branch_id")
    private String storeBranchId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreBranchId() {
        return storeBranchId;
    }
}
