/*
 * Gson model of a product search answer, holding the products list, a message and a status. Fields
 * missing from the JSON stay null, and @Expose matters only if the Gson instance excludes
 * unannotated fields.
 */
package com.quatenex.znap.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchOffers {

    @Expose
    @SerializedName("products")
    private List<products> products;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    public List<products> getProducts() {
        return products;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
