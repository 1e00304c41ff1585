/*
 * Gson model for a response about one store's vouchers: status and message strings, a store object
 * and a list of voucher entries. Every field carries @Expose, so all of them are still read when
 * Gson is set to require that annotation.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.menuprofile.vouchers.VoucherList_Store;

import java.util.List;

public class VoucherList {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("store")
    private VoucherList_Store voucherListStore;
    @Expose
    @SerializedName("vouchers")
    private List<VoucherList_Vouchers> voucherListVouchers;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VoucherList_Store getVoucherListStore() {
        return voucherListStore;
    }

    public List<VoucherList_Vouchers> getVoucherListVouchers() {
        return voucherListVouchers;
    }
}
