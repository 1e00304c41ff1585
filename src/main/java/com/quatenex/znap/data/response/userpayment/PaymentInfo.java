/*
 * Gson-mapped account details (account, bank, name and email strings) filled from the matching
 * JSON keys; a key missing from the reply leaves its getter returning null.
 */
package com.quatenex.znap.data.response.userpayment;

import com.google.gson.annotations.SerializedName;

public class PaymentInfo {

	@SerializedName("account")
	private String account;

	@SerializedName("bank")
	private String bank;

	@SerializedName("name")
	private String name;

	@SerializedName("email")
	private String email;

	public String getAccount() {
		return account;
	}

	public String getBank() {
		return bank;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}
}
