/*
 * Reply carrying only a status string, which Gson leaves null if the key is absent.
 */
package com.quatenex.znap.data.response.cashout;

import com.google.gson.annotations.SerializedName;

public class CashOutResponse {

	@SerializedName("status")
	private String status;

	public String getStatus() {
		return status;
	}
}
