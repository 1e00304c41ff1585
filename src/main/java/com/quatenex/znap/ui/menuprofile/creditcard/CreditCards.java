package com.quatenex.znap.ui.menuprofile.creditcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.supermarket.response.PayMetaToken;

import java.util.ArrayList;

/**
 * Reply of user/credit-cards/list: the saved card tokens, in the same shape as the pay-meta tokens.
 */
public class CreditCards {

    @Expose
    @SerializedName("payment_token")
    private ArrayList<PayMetaToken> payMetaToken;

    @Expose
    @SerializedName("status")
    private String status;

    public ArrayList<PayMetaToken> getPayMetaToken() {
        return payMetaToken;
    }

    public String getStatus() {
        return status;
    }
}
