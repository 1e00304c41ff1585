/*
 * Models the full detail response for one store branch as read by Gson: address, contact and map
 * data, ratings, images and sharing text, plus nested offer and term objects. Offers reach callers
 * through offers_list as one list per kind, term texts through Store_Terms as three-list groups,
 * and how-to texts through HowTo. The fields are only read through getters after parsing. Nothing
 * here validates or converts them, so coordinates, counts and ratings stay in whatever type each
 * field declares.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreDetail {

    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("email_id")
    private String emailId;

    @Expose
    @SerializedName("how_to")
    private HowTo howTo;

    public HowTo getHowTo() {
        return howTo;
    }
    /**
     * The field and its type share the name offers_list. The JSON key offer_list is singular while
     * the Java name is plural, so renaming either one must keep this annotation value.
     */
    @Expose
    @SerializedName("offer_list")
    private offers_list offers_list;

    @Expose
    @SerializedName("store_offer_id")
    private String  storeOfferID;
    /**
     * Holds one text entry per element of the JSON array, and is null when the key is absent.
     */
    @Expose
    @SerializedName("znapay_times")
    private List<String> znapayTimes;

    public List<String> getZnapayTimes() {
        return znapayTimes;
    }

    /**
     * Returns a boxed Integer, so it is null rather than 0 when store_cash_count is missing.
     * Unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getStoreCashCount() {
        return storeCashCount;
    }

    @Expose
    @SerializedName("store_cash_count")
    private Integer storeCashCount;

    public String getVouchAmtmessage() {
        return vouchAmtmessage;
    }

    @Expose
    @SerializedName("voucher_amount_message")
    private String vouchAmtmessage;

    public Store_Terms getStoreTerms() {
        return storeTerms;
    }

    @Expose
    @SerializedName("store_terms")
    private Store_Terms storeTerms;

    public offers_list getOffers_list() {
        return offers_list;
    }

    /**
     * The field is primitive, so an absent voucher_amount reads as 0.0.
     */
    public double getVoucherAmount() {
        return voucherAmount;
    }

    @Expose
    @SerializedName("voucher_amount")
    private double voucherAmount;

    /**
     * Returns the primitive storeCash boxed into a Double, so unlike the other boxed getters here
     * it never yields null; an absent store_cash comes back as 0.0.
     */
    public Double getStoreCash() {
        return storeCash;
    }

    @Expose
    @SerializedName("store_cash")
    private double storeCash;

    public String getReferralCode() {
        return referralCode;
    }

    @Expose
    @SerializedName("referral_code")
    private String referralCode;

    public String getStoreOpen() {
        return storeOpen;
    }

    @Expose
    @SerializedName("store_open")
    private String storeOpen;

    public String getShareMessage() {
        return shareMessage;
    }

    @Expose
    @SerializedName("share_message")
    private String shareMessage;

    /**
     * Counts and flags such as branch_count, show_branch_count, like and rated are kept as text,
     * so any numeric or boolean use needs parsing first.
     */
    public String getBranch_count() {
        return branch_count;
    }

    @Expose
    @SerializedName("branch_count")
    private String branch_count;

    public String getComments() {
        return comments;
    }

    @Expose
    @SerializedName("comments")
    private String comments;

    public String getLike() {
        return like;
    }

    @Expose
    @SerializedName("like")
    private String like;

    public String getShow_branch_count() {
        return show_branch_count;
    }

    @Expose
    @SerializedName("show_branch_count")
    private String show_branch_count;

    public String getStore_branch_id() {
        return store_branch_id;
    }

    @Expose
    @SerializedName("store_branch_id")
    private String store_branch_id;

    /**
     * Float and Integer getters such as this one and getId return null when their keys are absent,
     * so check them before unboxing.
     */
    public Float getUser_rating() {
        return user_rating;
    }

    @Expose
    @SerializedName("user_rating")
    private Float user_rating;

    public String getRated() {
        return rated;
    }

    @Expose
    @SerializedName("rated")
    private String rated;

    /**
     * The rating key is text while user_rating is a Float; Gson reads the two keys independently.
     */
    public String getRating() {
        return rating;
    }

    @Expose
    @SerializedName("rating")
    private String rating;

    public String getStoreOfferID() {
        return storeOfferID;
    }



    public List<String> getStoreImages() {
        return storeImages;
    }

    @Expose
    @SerializedName("store_images")
    private List<String> storeImages;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getEmailId() {
        return emailId;
    }

    public Integer getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMessage() {
        return message;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSummary() {
        return summary;
    }

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("location")
    private String location;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("store_name")
    private String storeName;

    @Expose
    @SerializedName("summary")
    private String summary;
}
