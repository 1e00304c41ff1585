/*
 * Describes one store offer with a label, an id, an offer type, and a cashback cap with its unit,
 * all filled by Gson from JSON.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreOffers {
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("offer_id")
    private Integer offerId;
    @Expose
    @SerializedName("offer_type")
    private String offerType;
    /**
     * Boxed Integer, so an absent limit is null rather than 0 and must be checked before unboxing.
     */
    @Expose
    @SerializedName("store_cashback_limit")
    private Integer storeCashbackLimit;
    @Expose
    @SerializedName("store_cashback_unit")
    private String storeCashbackUnit;

    public String getLabel() {
        return label;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public Integer getStoreCashbackLimit() {
        return storeCashbackLimit;
    }

    public String getStoreCashbackUnit() {
        return storeCashbackUnit;
    }
}
