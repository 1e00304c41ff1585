/*
 * Gson reads message and status from the reply, and either one is null when its key is missing.
 */
package com.quatenex.znap.data.response.signup;

import com.google.gson.annotations.SerializedName;

public class SingupResponse {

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
