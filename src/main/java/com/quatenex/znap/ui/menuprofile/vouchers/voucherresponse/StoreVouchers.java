/*
 * Gson model for a response that carries a status, a message, a list of voucher categories and a
 * list of per-store voucher summaries. Each field is mapped from the JSON key in its annotation
 * and stays null when that key is absent.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreVouchers {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;
    @SerializedName("categories")
    private List<VoucherCategories> categoriesList;
    @SerializedName("vouchers")
    private List<Vouchers> vouchersList;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<VoucherCategories> getCategoriesList() {
        return categoriesList;
    }

    public List<Vouchers> getVouchersList() {
        return vouchersList;
    }
}
