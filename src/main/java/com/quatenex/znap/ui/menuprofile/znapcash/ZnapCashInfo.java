/*
 * Holds the cashback_info summary: available and total amounts as boxed Doubles, the expiry amount
 * and date as raw strings, and two display messages. ZnapCashFragment formats the two amounts with
 * two decimals and shows message and expiryMessage. Gson leaves null any field whose key is absent
 * from the JSON.
 */
package com.quatenex.znap.ui.menuprofile.znapcash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZnapCashInfo {
    @SerializedName("available_znapcash")
    @Expose
    private Double availableZnapcash;
    @SerializedName("total_znapcash")
    @Expose
    private Double totalZnapcash;
    @SerializedName("expiry_amount")
    @Expose
    private String expiryAmount;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("expiry_message")
    @Expose
    private String expiryMessage;

    public Double getAvailableZnapcash() {
        return availableZnapcash;
    }

    public String getExpiryAmount() {
        return expiryAmount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getExpiryMessage() {
        return expiryMessage;
    }

    public String getMessage() {
        return message;
    }

    public Double getTotalZnapcash() {
        return totalZnapcash;
    }
}
