/*
 * Gson model for a sections response: a status string, a message and the SectionStore object under
 * "sections". Any key absent from the JSON leaves its field null.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreSection {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("sections")
    @Expose
    private SectionStore sections;

    public String getMessage() {
        return message;
    }

    public SectionStore getSections() {
        return sections;
    }

    public String getStatus() {
        return status;
    }
}
