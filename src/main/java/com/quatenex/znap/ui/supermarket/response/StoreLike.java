/*
 * Gson data holder for a store like response: status, message and the like value, all kept as
 * strings and read through getters only.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreLike {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("like")
    @Expose
    private String like;

    public String getLike() {
        return like;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
