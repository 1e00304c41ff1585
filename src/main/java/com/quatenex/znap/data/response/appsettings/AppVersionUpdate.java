package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/verify. type "version" with update "required" or "optional" asks for an app update.
 */
public class AppVersionUpdate {

	@SerializedName("status")
	private String status;

	@SerializedName("type")
	private String type;

	@SerializedName("title")
	private String title;

	@SerializedName("message")
	private String message;

	@SerializedName("update")
	private String update;

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getUpdate() {
		return update;
	}
}
