/*
 * Gson model of one search hit with action, title, type and image. If "action" is missing from the
 * JSON, it stays 0, and the string fields stay null.
 */
package com.quatenex.znap.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class products {

    @Expose
    @SerializedName("action")
    private int action;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("image")
    private String image;

    public int getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
