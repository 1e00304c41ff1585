/*
 * Gson model of one trending store: id, name, cashback amount and label, logo, page, branch id and
 * offer types. The annotated fields come from JSON, while storelist has no Gson annotations and no
 * getter and is set here only by the one-argument constructor.
 */
package com.quatenex.znap.ui.newhome.response.trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store {
    @SerializedName("store_id")
    @Expose
    private Integer storeId;
    @SerializedName("store_name")
    @Expose
    private String storeName;

    private List<List<Store>> storelist;

    /**
     * No-argument constructor that Gson can use when creating instances before filling the fields.
     */
    public Store() {
    }

    /**
     * Stores the given nested list by reference without copying it.
     */
    public Store(List<List<Store>> storelist) {
        this.storelist = storelist;
    }

    @SerializedName("cashback_label")
    @Expose
    private String cashbackLabel;
    @SerializedName("store_page")
    @Expose
    private String storePage;
    /**
     * Unlike the numeric store_id, store_branch_id is read as a String.
     */
    @SerializedName("store_branch_id")
    @Expose
    private String storeBranchId;
    @SerializedName("cashback")
    @Expose
    private Double cashback;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("offer_type")
    @Expose
    private List<String> offerType = null;

    public String getCashbackLabel() {
        return cashbackLabel;
    }

    public String getStorePage() {
        return storePage;
    }

    public String getStoreBranchId() {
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
