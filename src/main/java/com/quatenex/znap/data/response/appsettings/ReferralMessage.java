/*
 * Read-only Gson model for a referral message's heading, two content blocks, footer and image; it
 * has no setters, so it is filled only by deserialization.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralMessage {

    /**
     * The hyphenated keys cannot be Java names, so the annotations map them to content1 and
     * content2.
     */
    @Expose
    @SerializedName("content-1")
    private String content1;
    @Expose
    @SerializedName("content-2")
    private String content2;
    @Expose
    @SerializedName("footer")
    private String footer;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("image")
    private String image;

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }
}
