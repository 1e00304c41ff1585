/*
 * Describes one saved payment token: card brand, first and last four digits, a customer email and
 * password, and the token string. It implements Serializable, so Java serialization can write and
 * read instances.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayMetaToken implements Serializable {
    @Expose
    @SerializedName("card_brand")
    private String cardBrand;
    @Expose
    @SerializedName("first_4_digits")
    private String first4Digits;
    @Expose
    @SerializedName("last_4_digits")
    private String last4Digits;

    @Expose
    @SerializedName("customer_email")
    private String customerEmail;

    @Expose
    @SerializedName("customer_password")
    private String customerPassword;

    public String getCardBrand() {
        return cardBrand;
    }

    public String getFirst4Digits() {
        return first4Digits;
    }

    public String getLast4Digits() {
        return last4Digits;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerPassword() {
        return customerPassword;
    }

    /**
     * The token field sits after the getters; Gson binds it by name, so its position has no
     * effect.
     */
    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
