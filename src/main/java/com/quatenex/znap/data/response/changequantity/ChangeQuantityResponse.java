/*
 * Gson reads message and status from the reply, and either getter returns null if its key is
 * missing.
 */
package com.quatenex.znap.data.response.changequantity;

import com.google.gson.annotations.SerializedName;

public class ChangeQuantityResponse {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
