package com.quatenex.znap.data.response.otp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/verify/login. The token is stored as the user id and sent as the bearer token afterwards.
 */
public class OtpResponse {

	@SerializedName("token")
	private String token;

	@SerializedName("email_verified")
	private String emailVerified;

	@SerializedName("email_id")
	private String emailId;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getToken() {
		return token;
	}

	public String getEmailVerified() {
		return emailVerified;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
