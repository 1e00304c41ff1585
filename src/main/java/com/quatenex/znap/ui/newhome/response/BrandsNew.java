/*
 * Gson model of one brand entry: its name, numeric id, total cashback, offer count and image URL,
 * read from snake_case keys and exposed by getters, which HomeBrandAdapter uses to fill a brand
 * card.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandsNew {
    @SerializedName("brand_name")
    @Expose
    private String brand_name;
    @SerializedName("brand_id")
    @Expose
    private int brandId;

    /**
     * A primitive double, so a missing or null value reads as 0.0, and the brand card then shows
     * "UPTO AED 0.00".
     */
    @SerializedName("total_cashback")
    @Expose
    private double totalCashback;
    @SerializedName("offer_count")
    @Expose
    private int offerCount;
    @SerializedName("brand_image")
    @Expose
    private String brandImage;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public double getTotalCashback() {
        return totalCashback;
    }

    public int getOfferCount() {
        return offerCount;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
