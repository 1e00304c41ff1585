/*
 * Describes one znapay offer and is an element of offers_list's znapay list. It adds a time window
 * and a validity flag with its message to the cashback fields the other offer types share.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Znap_Pay {
    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("cashback_limit")
    private String cashbackLimit;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    /**
     * The time bounds are kept as plain text. Nothing here parses them or checks that from_time
     * comes before to_time.
     */
    @Expose
    @SerializedName("from_time")
    private String fromTime;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Primitive int, so an absent offer_id becomes 0.
     */
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    @Expose
    @SerializedName("time_label")
    private String timeLabel;
    @Expose
    @SerializedName("to_time")
    private String toTime;
    /**
     * Defaults to false when the key is absent, so a missing flag reads as not valid;
     * validity_message is a separate text field.
     */
    @Expose
    @SerializedName("validity")
    private boolean validity;
    @Expose
    @SerializedName("validity_message")
    private String validityMessage;

    public String getValidityMessage() {
        return validityMessage;
    }

    public String getCashback() {
        return cashback;
    }

    public String getCashbackLimit() {
        return cashbackLimit;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    public String getFromTime() {
        return fromTime;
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

    public String getTimeLabel() {
        return timeLabel;
    }

    public String getToTime() {
        return toTime;
    }

    public boolean isValidity() {
        return validity;
    }
}
