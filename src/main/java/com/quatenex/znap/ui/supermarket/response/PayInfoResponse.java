/*
 * Holds status and message plus two lists parsed from pay_info and buy_info, both with Payinfo
 * elements. Either list is null if its key is absent, so check before looping.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayInfoResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("pay_info")
    private List<Payinfo> payinfoList;

    @Expose
    @SerializedName("buy_info")
    private List<Payinfo> buyInfoList;


    public List<Payinfo> getBuyInfoList() {
        return buyInfoList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public List<Payinfo> getPayinfoList() {
        return payinfoList;
    }

}
