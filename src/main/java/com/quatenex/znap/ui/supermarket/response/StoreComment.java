/*
 * Gson model of a comments reply: the comments array becomes commentsList and status stays text; a
 * missing key leaves its field null.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreComment {

    @Expose
    @SerializedName("comments")
    private List<Comments> commentsList;

    @Expose
    @SerializedName("status")
    private String status;

    public List<Comments> getCommentsList() {
        return commentsList;
    }

    public String getStatus() {
        return status;
    }
}
