/*
 * Gson model for one voucher category, holding its id, name and logo as strings read from
 * category_id, category_name and category_logo.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import com.google.gson.annotations.SerializedName;

public class VoucherCategories {
    @SerializedName("category_id")
    private String catId;
    @SerializedName("category_name")
    private String catName;
    @SerializedName("category_logo")
    private String catLogo;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getCatLogo() {
        return catLogo;
    }
}
