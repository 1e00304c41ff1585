/*
 * Holds one user review: its rating ID, rating, comment text, date added and user name. All five
 * values, including the rating and date, are strings, so sorting or averaging must parse them
 * first.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments {
    @Expose
    @SerializedName("rating_id")
    private String ratingId;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("date_added")
    private String dateAdded;
    @Expose
    @SerializedName("user_name")
    private String username;

    public String getComment() {
        return comment;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public String getRating() {
        return rating;
    }

    public String getRatingId() {
        return ratingId;
    }

    public String getUsername() {
        return username;
    }
}
