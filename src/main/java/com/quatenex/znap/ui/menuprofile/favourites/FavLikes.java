/*
 * Gson fills these fields from the JSON keys "message", "likes" and "status" of the favourites
 * reply. The fragment checks the status with a case-insensitive compare and passes the likes list
 * to the adapter.
 */
package com.quatenex.znap.ui.menuprofile.favourites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavLikes {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("likes")
    private List<UserStoreLikes> likesList;

    @SerializedName("status")
    private String status;

    public List<UserStoreLikes> getLikesList() {
        return likesList;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
