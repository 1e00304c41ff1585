/*
 * Gson model for one brand card: id, image, name and offer count as strings, plus total_cashback
 * as a Double.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandsList {

        @SerializedName("brand_id")
        @Expose
        private String brandId;
        @SerializedName("brand_image")
        @Expose
        private String brandImage;
        @SerializedName("brand_name")
        @Expose
        private String brandName;
        @SerializedName("offer_count")
        @Expose
        private String offerCount;
        /**
         * Boxed, so a missing total_cashback leaves null rather than 0.0; BrandOfferAdapter
         * formats this value with two decimals.
         */
        @SerializedName("total_cashback")
        @Expose
        private Double totalCashBack;

    public Double getTotalCashBack() {
        return totalCashBack;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getOfferCount() {
        return offerCount;
    }
}
