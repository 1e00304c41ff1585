/*
 * Gson model for the top level of the home sections response: the sections payload plus the
 * message and status strings, all read-only.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.banners.Sections;

public class HomeSection
{
    @SerializedName("sections")
    @Expose
    private Sections sections;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as a raw string; nothing here interprets it.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Sections getSections() {
        return sections;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
