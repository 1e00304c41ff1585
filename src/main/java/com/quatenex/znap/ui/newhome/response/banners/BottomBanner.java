/*
 * Gson model of a bottom banner: image, link type and link target. There are getters but no
 * setters, so values come only from deserialization.
 */
package com.quatenex.znap.ui.newhome.response.banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BottomBanner {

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
     * Returns null if link_type was missing from the JSON.
     */
    public String getLinkType() {
        return linkType;
    }
}
