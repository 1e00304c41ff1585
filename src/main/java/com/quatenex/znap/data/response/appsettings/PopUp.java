package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.SerializedName;

/**
 * The home pop-up of the init-data reply: an image, an action label and the target it opens.
 */
public class PopUp {

	@SerializedName("image")
	private String image;

	@SerializedName("title")
	private String title;

	@SerializedName("message")
	private String message;

	@SerializedName("action")
	private String action;

	@SerializedName("target")
	private String target;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getAction() {
		return action;
	}

	public String getTarget() {
		return target;
	}
}
