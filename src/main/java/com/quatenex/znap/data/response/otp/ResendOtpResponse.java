/*
 * Reply carrying only a status string, which is null if the key is absent.
 */
package com.quatenex.znap.data.response.otp;

import com.google.gson.annotations.SerializedName;

public class ResendOtpResponse {

	@SerializedName("status")
	private String status;

	public String getStatus() {
		return status;
	}
}
