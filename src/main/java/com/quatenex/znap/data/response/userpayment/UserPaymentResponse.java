/*
 * Gson-mapped reply listing payment methods under "payment_methods" plus a status string; without
 * that key getPaymentMethods returns null, not an empty list.
 */
package com.quatenex.znap.data.response.userpayment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPaymentResponse {

	@SerializedName("payment_methods")
	private List<PaymentMethodsItem> paymentMethods;

	@SerializedName("status")
	private String status;

	public List<PaymentMethodsItem> getPaymentMethods() {
		return paymentMethods;
	}

	public String getStatus() {
		return status;
	}
}
