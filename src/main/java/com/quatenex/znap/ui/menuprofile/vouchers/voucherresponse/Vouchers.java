/*
 * Gson model for one store's voucher summary: category id, store name, store id, available amount,
 * logo and voucher count. The amount is a boxed Double, so it is null when its key is absent. The
 * voucher count arrives as a string.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import com.google.gson.annotations.SerializedName;

public class Vouchers {

    @SerializedName("category_id")
    private String catId;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("store_id")
    private int storeId;
    @SerializedName("available_amount")
    private Double availAmount;
    @SerializedName("store_logo")
    private String storeLogo;
    @SerializedName("voucher_count")
    private String voucherCount;

    public Double getAvailAmount() {
        return availAmount;
    }

    public String getCatId() {
        return catId;
    }

    public int getStoreId() { return storeId; }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getVoucherCount() {
        return voucherCount;
    }
}
