/*
 * Gson model of the reply to a saved-card charge. PayActivity reads the three string fields,
 * treats a response code of "100" as approved, and forwards the result and transaction id to
 * getApproval.
 */
package com.quatenex.znap.ui.supermarket.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenResponse
{
    @Expose
    @SerializedName("response_code")
    private String responseCode;
    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    public String getTransactionId() {
        return this.transactionId;
    }

    public String getResult() {
        return this.result;
    }

    public String getResponseCode() {
        return this.responseCode;
    }
}
