/*
 * Gson model of the newer search answer, a results list plus a status string. Both stay null when
 * the JSON omits them.
 */
package com.quatenex.znap.ui.searchnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

    @Expose
    @SerializedName("results")
    private List<Result> results;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Result> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }
}
