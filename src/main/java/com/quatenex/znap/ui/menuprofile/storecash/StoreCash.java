/*
 * Holds one store's cashback entry from the store-cash response; StoreCashAdapter shows its name,
 * logo and cashback, and passes its store id to the click listener.
 */
package com.quatenex.znap.ui.menuprofile.storecash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreCash {

    /**
     * Primitive double: a missing cashback key leaves 0.0, which the adapter shows as 0.00.
     */
    @Expose
    @SerializedName("cashback")
    private double cashback;

    @Expose
    @SerializedName("category_id")
    private Integer catId;

    @Expose
    @SerializedName("store_id")
    private Integer storeId;

    @Expose
    @SerializedName("store_logo")
    private String storeLogo;

    @Expose
    @SerializedName("store_name")
    private String storeName;

    public double getCashback() {
        return cashback;
    }

    public Integer getCatId() {
        return catId;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }
}
