/*
 * Top-level response model read by Gson. It holds message and status strings plus the "sections"
 * object that wraps the brand list. Each getter returns null when its key is missing from the
 * JSON.
 */
package com.quatenex.znap.ui.viewall.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewAllSection {
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("sections")
    private BrandViewSection sections;
    @Expose
    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public BrandViewSection getSections() {
        return sections;
    }

    public String getStatus() {
        return status;
    }
}
