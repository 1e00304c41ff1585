/*
 * Holds a user's profile summary as Gson reads it from JSON: name, email, status text, message,
 * store cash and count, available cashback and whether the profile is complete. It is read-only
 * from Java, with getters but no setters.
 */
package com.quatenex.znap.data.response.getuserprofile;

import com.google.gson.annotations.SerializedName;

public class GetUserProfileResponse {

    @SerializedName("email")
    private String email;

    @SerializedName("message")
    private String message;

    @SerializedName("storecash")
    private String storecash;

    /**
     * Unlike storecash and store_count, which stay as Strings, this is parsed as a double and is
     * 0.0 when the key is missing.
     */
    @SerializedName("available_cashback")
    private double availableCashback;

    @SerializedName("store_count")
    private String storeCount;

    @SerializedName("status")
    private String status;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_complete")
    private boolean profileComplete;



    public String getStoreCount() {
        return storeCount;
    }

    public String getStorecash() {
        return storecash;
    }

    public double getAvailableCashback() {
        return availableCashback;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public boolean isProfileComplete() {
        return profileComplete;
    }

    public String getStatus() {
        return status;
    }
}
