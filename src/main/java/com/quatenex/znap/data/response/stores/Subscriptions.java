/*
 * Describes one subscription offer and is an element of offers_list's subscription list. It holds
 * the cashback terms plus the price and validity of the subscription.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscriptions {

    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("cashback_limit")
    private String cashbackLimit;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Primitive int, so a missing offer_id reads as 0, which cannot be told apart from a real id
     * of 0.
     */
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    /**
     * Amount and validity are text. Gson stores a JSON number sent here as its digits, so either
     * form arrives as a String.
     */
    @Expose
    @SerializedName("subscription_amount")
    private String subscriptionAmount;
    @Expose
    @SerializedName("subscription_validity")
    private String subscriptionValidity;

    public String getCashback() {
        return cashback;
    }

    public String getCashbackLimit() {
        return cashbackLimit;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    public String getLabel() {
        return label;
    }

    public int getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public String getSubscriptionValidity() {
        return subscriptionValidity;
    }
}
