/*
 * Collects what a payment step needs from one JSON reply: status and message, merchant and
 * customer objects, saved card tokens, store details, voucher and wallet values, cashback rates,
 * limits and shares for store and znap cash, labels, payment options and a minimum bill. Gson
 * fills every field by its serialized name, and callers only read through getters. Numeric types
 * differ: most rates are primitive doubles that read 0.0 when absent, minimumBill is a boxed
 * Double that stays null, and several amounts arrive as strings.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PayMetaResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("merchant")
    private PayMerchant payMerchant;

    @Expose
    @SerializedName("customer")
    private PayCustomer payCustomer;
    /**
     * Primitive boolean, so a missing first_transaction key reads as false.
     */
    @Expose
    @SerializedName("first_transaction")
    private boolean firstTransaction;
    /**
     * Declared as ArrayList rather than List; the getter hands out this same instance.
     */
    @Expose
    @SerializedName("payment_token")
    private ArrayList<PayMetaToken> payMetaToken;

    @Expose
    @SerializedName("store_city")
    private String storeCity;
    @Expose
    @SerializedName("store_location")
    private String storeLocation;
    /**
     * cashback is a double, but voucherAmount, walletAmount and walletLimit below are strings, so
     * combining them in arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("cashback")
    private double cashback;
    @Expose
    @SerializedName("user_voucher_id")
    private String userVoucherId;
    @Expose
    @SerializedName("voucher_amount")
    private String voucherAmount;
    @Expose
    @SerializedName("wallet_amount")
    private String walletAmount;
    @Expose
    @SerializedName("offer_warning")
    private String offerWarning;
    @Expose
    @SerializedName("wallet_use")
    private String walletUse;
    @Expose
    @SerializedName("store_name")
    private String storeName;
    @Expose
    @SerializedName("store_logo")
    private String storeLogo;

    @Expose
    @SerializedName("cashback_unit")
    private String cashbackUnit;

    /**
     * This and the rates and shares below are primitive doubles; an absent key gives 0.0, which
     * cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("cashback_limit")
    private double cashbackLimit;

    @Expose
    @SerializedName("storecash_back")
    private double storeCashback;

    @Expose
    @SerializedName("storecash_limit")
    private double storeCashLimit;

    @Expose
    @SerializedName("storecash_share")
    private double storeCashShare;

    @Expose
    @SerializedName("znapcash_back")
    private double znapCashback;

    @Expose
    @SerializedName("znapcash_limit")
    private double znapCashLimit;

    @Expose
    @SerializedName("znapcash_share")
    private double znapCashShare;

    @Expose
    @SerializedName("wallet_limit")
    private String walletLimit;
    @Expose
    @SerializedName("reference_id")
    private String referenceId;
    /**
     * A list of plain option strings, null when the key is absent.
     */
    @Expose
    @SerializedName("payment_options")
    private List<String> paymentOptions;
    @Expose
    @SerializedName("cashback_label")
    private CashbackLabel cashbackLabel;
    @Expose
    @SerializedName("wallet_label")
    private String walletLabel;
    @Expose
    @SerializedName("cashreward_label")
    private String cashrewardLabel;
    @Expose
    @SerializedName("cash_info")
    private CashInfo cashInfo;

    @Expose
    @SerializedName("minimum_bill_label")
    private String minimumBillLabel;

    /**
     * Boxed, so a missing minimum_bill stays null; check for null before using it as a threshold.
     */
    @Expose
    @SerializedName("minimum_bill")
    private Double minimumBill;

    public String getMinimumBillLabel() {
        return minimumBillLabel;
    }

    public Double getMinimumBill() {
        return minimumBill;
    }

    public String getCashrewardLabel() {
        return cashrewardLabel;
    }

    public CashInfo getCashInfo() {
        return cashInfo;
    }

    public double getCashback() {
        return cashback;
    }

    public double getCashbackLimit() {
        return cashbackLimit;
    }

    public double getStoreCashback() {
        return storeCashback;
    }

    public double getStoreCashLimit() {
        return storeCashLimit;
    }

    public double getStoreCashShare() {
        return storeCashShare;
    }

    public double getZnapCashback() {
        return znapCashback;
    }

    public double getZnapCashLimit() {
        return znapCashLimit;
    }

    public double getZnapCashShare() {
        return znapCashShare;
    }

    public CashbackLabel getCashbackLabel() {
        return cashbackLabel;
    }

    public List<String> getPaymentOptions() {
        return paymentOptions;
    }

    public String getWalletLabel() {
        return walletLabel;
    }

    public String getCashbackUnit() {
        return cashbackUnit;
    }

    /**
     * Declared after the getters, apart from the other fields; Gson binds by name, so placement
     * has no effect.
     */
    @Expose
    @SerializedName("store_cash")
    private double storeCash;

    public String getOfferWarning() {
        return offerWarning;
    }

    /**
     * Returns the primitive field boxed as Double, so unlike getMinimumBill it never returns null;
     * an absent key reads as 0.0.
     */
    public Double getStoreCash() {
        return storeCash;
    }

    public PayMerchant getPayMerchant() {
        return payMerchant;
    }

    public PayCustomer getPayCustomer() {
        return payCustomer;
    }

    public boolean isFirstTransaction() {
        return firstTransaction;
    }

    /**
     * Returns the list itself, so changes a caller makes show up in this response.
     */
    public ArrayList<PayMetaToken> getPayMetaToken() {
        return payMetaToken;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public String getStoreLocation() {
        return storeLocation;
    }

    public String getReferenceId() {
        return referenceId;
    }


    public String getMessage() {
        return message;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }


    public String getUserVoucherId() {
        return userVoucherId;
    }

    public String getVoucherAmount() {
        return voucherAmount;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    public String getWalletLimit() {
        return walletLimit;
    }

    public String getWalletUse() {
        return walletUse;
    }

    public String getStatus() {
        return status;
    }

}
