/*
 * Gson model for one entry in a transaction list: ids, amount, date, store details, and offer type
 * with its label. Each field is read from the JSON key in its annotation. Getters return the
 * stored values unchanged; numbers stay 0 and strings stay null when a key is absent. DetailTrans
 * repeats these keys and adds cashback and payment figures.
 */
package com.quatenex.znap.ui.menuprofile.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trans {

    /**
     * transaction_id is an int, so a JSON value with a fraction or outside int range makes Gson
     * fail the whole parse.
     */
    @Expose
    @SerializedName("transaction_id")
    private int transaction_id;

    @Expose
    @SerializedName("reference_id")
    private String reference_id;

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

    @Expose
    @SerializedName("offer_type")
    private String offer_type;

    @Expose
    @SerializedName("offer_type_label")
    private String offer_type_label;

    public double getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public String getOffer_type_label() {
        return offer_type_label;
    }

    public String getReference_id() {
        return reference_id;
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

}
