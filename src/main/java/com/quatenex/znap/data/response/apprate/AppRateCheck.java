package com.quatenex.znap.data.response.apprate;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/rate-app-check: app_rated "no" means the user has not rated the app yet.
 */
public class AppRateCheck {

	@SerializedName("app_rated")
	private String appRated;

	@SerializedName("status")
	private String status;

	public String getAppRated() {
		return appRated;
	}

	public String getStatus() {
		return status;
	}
}
