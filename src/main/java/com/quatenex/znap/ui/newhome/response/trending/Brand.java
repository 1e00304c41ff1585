/*
 * Gson model of one trending brand: id, image, name, offer count and total cashback, each read
 * from a snake_case JSON key and exposed through a getter.
 */
package com.quatenex.znap.ui.newhome.response.trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brand {
    @SerializedName("brand_id")
    @Expose
    private Integer brandId;
    @SerializedName("brand_image")
    @Expose
    private String brandImage;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    /**
     * Boxed Integer and Double let a missing key stay null instead of defaulting to zero, so
     * unboxing these getters without a null check can throw NullPointerException.
     */
    @SerializedName("offer_count")
    @Expose
    private Integer offerCount;
    @SerializedName("total_cashback")
    @Expose
    private Double totalCashback;

    public Integer getBrandId() {
        return brandId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public Integer getOfferCount() {
        return offerCount;
    }

    public Double getTotalCashback() {
        return totalCashback;
    }
}
