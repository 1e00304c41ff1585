package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The home page's specials entry: the icon shown on the floating button and the link and title of
 * the page it opens. Gson fills the fields; a missing key leaves its getter returning null.
 */
public class Specials {
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("title")
    @Expose
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
