/*
 * Holds one search hit as Gson parses it from JSON, where each field maps to the key named in its
 * SerializedName. The adapter reads every getter to fill a row and to pass a tap on.
 */
package com.quatenex.znap.ui.searchnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    @SerializedName("action")
    @Expose
    private Integer action;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Stays null when the key is absent from the JSON; the adapter shows only its first entry.
     */
    @SerializedName("label")
    @Expose
    private List<String> label = null;

    @SerializedName("sub_label")
    @Expose
    private String subLabel;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;

    public Integer getAction() {
        return action;
    }


    public String getImage() {
        return image;
    }


    public List<String> getLabel() {
        return label;
    }


    public String getSubLabel() {
        return subLabel;
    }


    public String getTitle() {
        return title;
    }


    public String getType() {
        return type;
    }

}
