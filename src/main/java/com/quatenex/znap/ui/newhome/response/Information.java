package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One information banner of the home page: its image, and the url and title of the page it opens.
 * Gson fills the fields; a missing key leaves its getter returning null.
 */
public class Information {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
