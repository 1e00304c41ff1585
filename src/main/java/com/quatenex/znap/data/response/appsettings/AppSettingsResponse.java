package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/init-data. A message of "blocked" marks a blocked user; pop_up is null when no pop-up is due.
 */
public class AppSettingsResponse {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	@SerializedName("profile")
	private Profile profile;

	@SerializedName("pop_up")
	private PopUp popUp;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public Profile getProfile() {
		return profile;
	}

	public PopUp getPopUp() {
		return popUp;
	}
}
