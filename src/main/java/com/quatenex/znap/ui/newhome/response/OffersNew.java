/*
 * Gson model of one offer item: its id, product and brand names, variation, cashback amount,
 * image, offer type and subtype, and a lucky_draw string, all read-only once parsed.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OffersNew
{
    /**
     * A boxed Integer, so it is null when the key is absent.
     */
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("variation")
    @Expose
    private String variation;
    /**
     * A boxed Double, so a missing cashback reads as null, and assigning it to a primitive double
     * then throws NullPointerException.
     */
    @SerializedName("cashback")
    @Expose
    private Double cashback;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("offer_subtype")
    @Expose
    private String offerSubtype;
    /**
     * Kept as the string the JSON sends; nothing here turns it into a flag.
     */
    @SerializedName("lucky_draw")
    @Expose
    private String luckyDraw;

    public String getBrandName() {
        return brandName;
    }

    public Double getCashback() {
        return cashback;
    }

    public String getImage() {
        return image;
    }

    public String getLuckyDraw() {
        return luckyDraw;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getOfferSubtype() {
        return offerSubtype;
    }

    public String getOfferType() {
        return offerType;
    }

    public String getProductName() {
        return productName;
    }

    public String getVariation() {
        return variation;
    }
}
