/*
 * Gson model of a vouchers reply: each vouchers element is read as a Payinfo into vouchersList,
 * and status stays text; missing keys give null.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherResponse {

    @Expose
    @SerializedName("vouchers")
    private List<Payinfo> vouchersList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Payinfo> getVouchersList() {
        return vouchersList;
    }

    public String getStatus() {
        return status;
    }
}
