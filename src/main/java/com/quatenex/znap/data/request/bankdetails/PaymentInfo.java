package com.quatenex.znap.data.request.bankdetails;

import com.google.gson.annotations.SerializedName;

/**
 * The payment_info object of a payment-method save: bank account details or a PayPal e-mail.
 */
public class PaymentInfo {

	@SerializedName("account")
	private String account;

	@SerializedName("bank")
	private String bank;

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
