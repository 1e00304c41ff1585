/*
 * Gson model of one store card: its id, name, numeric cashback, logo URL, offer types, branch id,
 * page string and a ready-made cashback label, which HomeStoreAdapter reads to fill and handle a
 * card.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoresNew
{
    @SerializedName("store_id")
    @Expose
    private Integer storeId;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("cashback")
    @Expose
    private Double cashback;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * Read from the JSON key offer_list and null if that key is missing. Each string, such as
     * "znapay" or "membership", selects one icon in HomeStoreAdapter.
     */
    @SerializedName("offer_list")
    @Expose
    private List<String> offerType = null;
    @SerializedName("store_branch_id")
    @Expose
    private Integer storeBranchId;
    @SerializedName("store_page")
    @Expose
    private String storePage;
    @SerializedName("cashback_label")
    @Expose
    private String cashbackLabel;

    public String getCashbackLabel() {
        return cashbackLabel;
    }

    public String getStorePage() {
        return storePage;
    }

    public Integer getStoreBranchId() {
        return storeBranchId;
    }

    public Double getCashback() {
        return cashback;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getOfferType() {
        return offerType;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
