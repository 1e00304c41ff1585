/*
 * Holds one liked store from the favourites reply, filled by Gson from the keys named in
 * @SerializedName. The adapter reads the name, location, city and logo for a card. The fragment
 * reads the store and branch ids to open the store detail.
 */
package com.quatenex.znap.ui.menuprofile.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserStoreLikes {
    /**
     * likeId identifies the like entry itself, not the store. The remove request sends this value,
     * and refreshList matches on it.
     */
    @Expose
    @SerializedName("like_id")
    private int likeId;

    @Expose
    @SerializedName("store_branch_id")
    private int storeBranchId;

    @Expose
    @SerializedName("store_city")
    private String storeCity;

    @Expose
    @SerializedName("store_location")
    private String storeLocation;

    @Expose
    @SerializedName("store_logo")
    private String storeLogo;

    @Expose
    @SerializedName("store_name")
    private String storeName;

    @Expose
    @SerializedName("store_id")
    private int storeId;

    public int getStoreId() {
        return storeId;
    }

    public int getStoreBranchId() {
        return storeBranchId;
    }

    public int getLikeId() {
        return likeId;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }
}
