/*
 * Holds a paying customer's details as strings: Gson fills the private fields from their
 * SerializedName keys, and the getters only return them, with no setters. A key missing from the
 * JSON leaves its field null. Every field carries @Expose, so the fields are still read and
 * written by a Gson that handles only exposed fields.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the customer block that PayMetaResponse reads under the key customer. It is also
 * handed between the payment screens as JSON (Gson toJson/fromJson).
 */
public class PayCustomer {
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Kept as text, so callers compare it with strings rather than testing a boolean.
     */
    @Expose
    @SerializedName("email_verified")
    private String emailVerified;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    /**
     * A full-name key separate from first_name and last_name; Gson fills each from its own key, so
     * they need not agree.
     */
    @Expose
    @SerializedName("name")
    private String name;


    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * "yes" or "no".
     */
    public String getEmailVerified() {
        return emailVerified;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }
}
