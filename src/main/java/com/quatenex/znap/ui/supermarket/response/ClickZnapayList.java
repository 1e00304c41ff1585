/*
 * Describes one pay offer with the same cashback fields as ClickVoucherList plus a time window and
 * validity text. offerId is a primitive int, so it reads as 0 when absent; every other field is a
 * string left null when absent.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClickZnapayList {
    @Expose
    @SerializedName("offer_id")
    private int offerId;
    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;
    @Expose
    @SerializedName("cashback_limit")
    private String cashbackLimit;
    @Expose
    @SerializedName("cashback")
    private String cashback;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    /**
     * Start and end times arrive as raw strings; nothing here parses or checks them, so their
     * format is whatever the response sends.
     */
    @Expose
    @SerializedName("from_time")
    private String fromTime;
    @Expose
    @SerializedName("to_time")
    private String toTime;
    @Expose
    @SerializedName("time_label")
    private String timeLabel;
    @Expose
    @SerializedName("validity")
    private String validity;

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

    public String getValidity() {
        return validity;
    }
}
