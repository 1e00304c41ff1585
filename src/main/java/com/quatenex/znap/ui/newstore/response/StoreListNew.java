/*
 * Gson model for one store in an offers list. It holds the store's ids, name, logo URL, cashback
 * amount and offer-type strings. StoreOfferAdapter reads these values to fill a card and to pass
 * the ids on tap.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreListNew {

    @SerializedName("store_id")
    @Expose
    private String storeId;

    @SerializedName("store_branch_id")
    @Expose
    private String storeBranchId;

    @SerializedName("store_name")
    @Expose
    private String storeName;

    @SerializedName("logo")
    @Expose
    private String logo;

    /**
     * A boxed Double, so an absent cashback key leaves null rather than 0.
     */
    @SerializedName("cashback")
    @Expose
    private Double cashback;

    /**
     * Filled from the offer_list key. StoreOfferAdapter compares each entry with fixed type names
     * to decide which icons to show.
     */
    @SerializedName("offer_list")
    @Expose
    private List<String> offerType;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreBranchId() {
        return storeBranchId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLogo() {
        return logo;
    }

    public Double getCashback() {
        return cashback;
    }

    public List<String> getOfferType() {
        return offerType;
    }
}
