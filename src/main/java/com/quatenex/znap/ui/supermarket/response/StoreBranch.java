/*
 * Gson model of a branches reply: the branches array becomes branchesList and status stays text; a
 * missing key leaves its field null.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreBranch {

    @Expose
    @SerializedName("branches")
    private ArrayList<Branches> branchesList;

    @Expose
    @SerializedName("status")
    private String status;

    public ArrayList<Branches> getBranchesList() {
        return branchesList;
    }

    public String getStatus() {
        return status;
    }
}
