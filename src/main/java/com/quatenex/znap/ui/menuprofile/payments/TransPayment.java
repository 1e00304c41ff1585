/*
 * Gson model of a reply with Trans entries under "transactions" and a status, the same keys as
 * PaymentDetail but a different entry type.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransPayment {

    @Expose
    @SerializedName("transactions")
    private List<Trans> transList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Trans> getTransList() {
        return transList;
    }

    public String getStatus() {
        return status;
    }
}
