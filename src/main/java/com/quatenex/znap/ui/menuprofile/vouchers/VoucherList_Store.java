/*
 * Holds the store part of a voucher-list reply, which Gson fills from the snake_case keys named in
 * each SerializedName. An int field reads 0 and a String field reads null when its key is missing
 * from the reply. VoucherListFragment reads the id, branch id, name and logo.
 */
package com.quatenex.znap.ui.menuprofile.vouchers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherList_Store {
    @SerializedName("store_id")
    @Expose
    private int storeId;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("store_logo")
    @Expose
    private String storeLogo;
    @SerializedName("store_branch_id")
    @Expose
    private int storeBranchId;
    @SerializedName("store_location")
    @Expose
    private String storeLocation;
    @SerializedName("store_city")
    @Expose
    private String storeCity;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public int getStoreBranchId() {
        return storeBranchId;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getStoreCity() {
        return storeCity;
    }
}
