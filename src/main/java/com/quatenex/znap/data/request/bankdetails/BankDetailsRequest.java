/*
 * Mutable request body with a user id, a nested PaymentInfo and a payment method; callers fill it
 * through the setters, and Gson writes each field under the snake_case key in its annotation.
 */
package com.quatenex.znap.data.request.bankdetails;

import com.google.gson.annotations.SerializedName;

public class BankDetailsRequest {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("payment_info")
    private PaymentInfo paymentInfo;
    @SerializedName("payment_method")
    private String paymentMethod;

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }
    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    public String getPaymentMethod() {
        return paymentMethod;
    }
}
