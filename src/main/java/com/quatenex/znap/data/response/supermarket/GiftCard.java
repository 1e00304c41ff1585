/*
 * Holds a gift card response mapped by Gson from the keys giftcard_id, message and status; with no
 * setters or constructor, only deserialization fills the fields.
 */
package com.quatenex.znap.data.response.supermarket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCard {
    @SerializedName("giftcard_id")
    @Expose
    private String giftCard;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private String status;

    public String getGiftCard() {
        return giftCard;
    }


    public String getMessage() {
        return message;
    }


    public String getStatus() {
        return status;
    }

}
