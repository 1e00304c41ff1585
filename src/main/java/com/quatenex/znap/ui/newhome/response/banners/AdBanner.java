/*
 * Read-only model of one banner that Gson fills from the JSON keys image, link_type and link_to.
 */
package com.quatenex.znap.ui.newhome.response.banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdBanner {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("link_type")
    @Expose
    private String linkType;
    @SerializedName("link_to")
    @Expose
    private String linkTo;

    public String getImage() {
        return image;
    }

    /**
     * Null when the response omits link_to, because Gson leaves absent keys unset.
     */
    public String getLinkTo() {
        return linkTo;
    }

    public String getLinkType() {
        return linkType;
    }
}
