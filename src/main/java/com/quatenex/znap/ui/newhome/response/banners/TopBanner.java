/*
 * Gson model of a top banner with an image URL string, link type and link target taken from
 * snake_case JSON keys.
 */
package com.quatenex.znap.ui.newhome.response.banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopBanner {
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

    public String getLinkTo() {
        return linkTo;
    }

    /**
     * Maps from link_type and is null when that key is not sent.
     */
    public String getLinkType() {
        return linkType;
    }
}
