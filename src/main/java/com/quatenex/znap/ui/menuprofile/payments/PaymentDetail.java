/*
 * Gson model of a reply holding DetailTrans entries under "transactions" and a status; a missing
 * array makes getTransList return null.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentDetail {

    @Expose
    @SerializedName("transactions")
    private List<DetailTrans> transList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<DetailTrans> getTransList() {
        return transList;
    }

    public String getStatus() {
        return status;
    }
}
