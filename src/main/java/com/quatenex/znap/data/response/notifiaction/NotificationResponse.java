/*
 * One notification entry with its id, type, action, title, message and time, each read by Gson
 * under the key shown on its field.
 */
package com.quatenex.znap.data.response.notifiaction;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

	/**
	 * A primitive int, so a reply without notification_id reads as 0.
	 */
	@SerializedName("notification_id")
	private int notificationId;

	@SerializedName("type")
	private String type;

	@SerializedName("action")
	private String action;

	@SerializedName("title")
	private String title;

	@SerializedName("message")
	private String message;

	/**
	 * The timestamp stays the server's raw string, with no parsing or time zone handling here.
	 */
	@SerializedName("datetime")
	private String datetime;

	public int getNotificationId() {
		return notificationId;
	}

	public String getType() {
		return type;
	}

	public String getAction() {
		return action;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getDatetime() {
		return datetime;
	}
}
