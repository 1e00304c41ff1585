/*
 * Gson model for one transaction's full detail. It holds every field of Trans plus offer labels,
 * cashback figures, earned values, and the payment, wallet, voucher and store-cash amounts. Each
 * field is read from the JSON key in its annotation, and every getter returns the stored value
 * unchanged.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailTrans {

    @Expose
    @SerializedName("transaction_id")
    private int transaction_id;

    @Expose
    @SerializedName("reference_id")
    private String reference_id;

    /**
     * Primitive doubles and ints stay 0 when their key is missing from the JSON, so an absent
     * amount cannot be told apart from zero.
     */
    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("store_name")
    private String store_name;

    @Expose
    @SerializedName("store_city")
    private String store_city;

    @Expose
    @SerializedName("store_logo")
    private String store_logo;

    @Expose
    @SerializedName("store_location")
    private String store_location;

    /**
     * Several Java names differ from their JSON keys, such as offer_type to offerType and
     * cashback_label to cashLabel. Gson matches the annotation, so renaming the Java field keeps
     * parsing the same, while editing the annotation changes which key is read.
     */
    @Expose
    @SerializedName("offer_type")
    private String offerType;

    @Expose
    @SerializedName("offer_type_label")
    private String offer_type_label;

    @Expose
    @SerializedName("cashback_label")
    private String cashLabel;

    @Expose
    @SerializedName("storecash_label")
    private String stCashLabel;

    @Expose
    @SerializedName("znapcash_label")
    private String znapCashLabel;

    @Expose
    @SerializedName("cashback")
    private double cashback;

    @Expose
    @SerializedName("cashback_limit")
    private double cashLimit;

    @Expose
    @SerializedName("cashback_unit")
    private String cashUnit;

    /**
     * The earned values are kept as the strings the server sends, unlike the numeric amounts, so
     * no numeric parsing happens for them here.
     */
    @Expose
    @SerializedName("znapcash_earned")
    private String znapCashEarned;

    @Expose
    @SerializedName("storecash_earned")
    private String stCashEarned;

    @Expose
    @SerializedName("payment_amount")
    private double paymentAmount;

    @Expose
    @SerializedName("wallet_amount")
    private double walletAmount;

    @Expose
    @SerializedName("voucher_amount")
    private double voucherAmount;

    /**
     * This amount is a boxed Double, unlike the others, so it is null when the key is absent or
     * null in the JSON. Callers of getStoreCashAmount must check for null before unboxing it.
     */
    @Expose
    @SerializedName("storecash_amount")
    private Double storeCashAmount;

    @Expose
    @SerializedName("status")
    private String status;

    public String getStCashEarned() {
        return stCashEarned;
    }

    public String getStCashLabel() {
        return stCashLabel;
    }

    public String getZnapCashEarned() {
        return znapCashEarned;
    }

    public String getZnapCashLabel() {
        return znapCashLabel;
    }

    public Double getStoreCashAmount() {
        return storeCashAmount;
    }

    public String getCashLabel() {
        return cashLabel;
    }

    public String getOfferType() {
        return offerType;
    }

    public double getAmount() {
        return amount;
    }

    public double getCashback() {
        return cashback;
    }

    public double getCashLimit() {
        return cashLimit;
    }

    public String getCashUnit() {
        return cashUnit;
    }

    public String getDate() {
        return date;
    }

    public String getOffer_type_label() {
        return offer_type_label;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getReference_id() {
        return reference_id;
    }

    public String getStatus() {
        return status;
    }

    public int getTransaction_id() {
        return transaction_id;
    }

    public String getStore_city() {
        return store_city;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_location() {
        return store_location;
    }

    public double getVoucherAmount() {
        return voucherAmount;
    }

    public double getWalletAmount() {
        return walletAmount;
    }
}
