/*
 * Gson model for one voucher in a store's list: its id, available amount, reference id and end
 * date string, each marked @Expose. The primitive id and amount fall back to 0 when the JSON
 * leaves them out.
 */
package com.quatenex.znap.ui.menuprofile.vouchers.voucherresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherList_Vouchers {
    @SerializedName("voucher_id")
    @Expose
    private int voucherId;
    @SerializedName("available_amount")
    @Expose
    private double availAmount;
    @SerializedName("reference_id")
    @Expose
    private String refId;
    @SerializedName("voucher_end")
    @Expose
    private String voucherEnd;

    public String getRefId() {
        return refId;
    }

    public double getAvailAmount() {
        return availAmount;
    }

    public String getVoucherEnd() {
        return voucherEnd;
    }

    public int getVoucherId() {
        return voucherId;
    }
}
