/*
 * Gson model for a user profile reply: identity and contact text, cashback totals, a claim count,
 * referral details and several flags. Boxed fields such as availableCashback, claimCount and the
 * popup flags stay null when their key is absent. The primitive notifications, firstLogin and
 * totalCashback fall back to false or 0.0 instead, so callers need to null-check only the boxed
 * fields before unboxing.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {
    /**
     * This is a boxed Double, so unboxing it when the key was missing throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("available_cashback")
    private Double availableCashback;
    /**
     * This is a boxed Integer and is null when claim_count is absent.
     */
    @Expose
    @SerializedName("claim_count")
    private Integer claimCount;
    /**
     * setEmail replaces the address without any format check.
     */
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * profileComplete, referralPopup and cobrandPopup are Boolean objects that can be true, false
     * or null, so a condition such as if (getProfileComplete()) throws when the value is null.
     */
    @Expose
    @SerializedName("profile_complete")
    private Boolean profileComplete;
    @Expose
    @SerializedName("referral_code")
    private String referralCode;
    @Expose
    @SerializedName("referral_popup")
    private Boolean referralPopup;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("user_photo")
    private String userPhoto;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("cobrand_popup")
    private Boolean cobrandPopup;
    /**
     * These primitive fields keep their Java default when the key is missing or null. A missing
     * notifications or first_login therefore reads as false and a missing total_cashback as 0.0,
     * which cannot be told apart from a sent value.
     */
    @Expose
    @SerializedName("notifications")
    private boolean notifications;
    @Expose
    @SerializedName("first_login")
    private boolean firstLogin;
    @Expose
    @SerializedName("total_cashback")
    private double totalCashback;
    /**
     * Maps referral_amount into the field spelled referralAmont and keeps it as a string, so any
     * arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("referral_amount")
    private String referralAmont;
    /**
     * This is a string, not a boolean, and like emailMessage it has only a getter, so both values
     * come solely from deserialization.
     */
    @Expose
    @SerializedName("email_verified")
    private String emailVerified;
    @Expose
    @SerializedName("email_message")
    private String emailMessage;

    public String getEmailVerified() {
        return emailVerified;
    }


    public String getEmailMessage() {
        return emailMessage;
    }

    public String getReferralAmont() {
        return referralAmont;
    }

    public void setReferralAmont(String referralAmont) {
        this.referralAmont = referralAmont;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Boolean getCobrandPopup() {
        return cobrandPopup;
    }

    public void setCobrandPopup(Boolean cobrandPopup) {
        this.cobrandPopup = cobrandPopup;
    }

    public boolean isNotifications() {
        return notifications;
    }

    public void setNotifications(boolean notifications) {
        this.notifications = notifications;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public double getTotalCashback() {
        return totalCashback;
    }

    public void setTotalCashback(double totalCashback) {
        this.totalCashback = totalCashback;
    }

    public Double getAvailableCashback() {
        return availableCashback;
    }

    public void setAvailableCashback(Double availableCashback) {
        this.availableCashback = availableCashback;
    }

    public Integer getClaimCount() {
        return claimCount;
    }

    public void setClaimCount(Integer claimCount) {
        this.claimCount = claimCount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getProfileComplete() {
        return profileComplete;
    }

    public void setProfileComplete(Boolean profileComplete) {
        this.profileComplete = profileComplete;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public Boolean getReferralPopup() {
        return referralPopup;
    }

    public void setReferralPopup(Boolean referralPopup) {
        this.referralPopup = referralPopup;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }


}
