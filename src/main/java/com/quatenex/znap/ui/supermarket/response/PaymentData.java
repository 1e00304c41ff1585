/*
 * Gson data holder for a payment summary: store, branch and offer identifiers plus the total,
 * voucher, wallet and payment amounts, each read from the JSON key in its annotation. The class
 * only returns what Gson set and does not check that the amounts add up.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentData {
    /**
     * Identifiers and amounts are boxed types, so a missing key leaves null rather than zero.
     */
    @SerializedName("store_id")
    @Expose
    private Integer storeId;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;
    @SerializedName("offer_id")
    @Expose
    private Integer offerId;
    @SerializedName("offer_type")
    @Expose
    private String offerType;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("voucher_amount")
    @Expose
    private Double voucherAmount;
    @SerializedName("wallet_amount")
    @Expose
    private Double walletAmount;
    @SerializedName("payment_amount")
    @Expose
    private Double paymentAmount;

    public Double getAmount() {
        return amount;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public Double getVoucherAmount() {
        return voucherAmount;
    }

    public Double getWalletAmount() {
        return walletAmount;
    }
}
