/*
 * Holds the merchant object of a payment response: an email and the value read from secret_key,
 * each exposed by a getter.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayMerchant {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("secret_key")
    private String secretKey;


    public String getEmail() {
        return email;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
