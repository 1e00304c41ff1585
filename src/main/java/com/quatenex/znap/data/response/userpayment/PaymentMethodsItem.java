/*
 * Pairs a payment method string with its PaymentInfo details for Gson mapping; unlike the
 * supermarket responses, the fields carry no @Expose, so a Gson set to require that annotation
 * would skip them.
 */
package com.quatenex.znap.data.response.userpayment;

import com.google.gson.annotations.SerializedName;

public class PaymentMethodsItem{

	@SerializedName("payment_info")
	private PaymentInfo paymentInfo;

	@SerializedName("payment_method")
	private String paymentMethod;

	public void setPaymentInfo(PaymentInfo paymentInfo){
		this.paymentInfo = paymentInfo;
	}

	public PaymentInfo getPaymentInfo(){
		return paymentInfo;
	}

	public void setPaymentMethod(String paymentMethod){
		this.paymentMethod = paymentMethod;
	}

	public String getPaymentMethod(){
		return paymentMethod;
	}
}
