/*
 * Top-level Gson response for the brand screen: a status string, a message and the sections object
 * that holds the screen's data. Each of the three is null when its key is missing.
 */
package com.quatenex.znap.ui.newbrand.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandSection {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("sections")
    @Expose
    private SectionBrand sections;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMessage() {
        return message;
    }

    public SectionBrand getSections() {
        return sections;
    }

    public String getStatus() {
        return status;
    }
}
