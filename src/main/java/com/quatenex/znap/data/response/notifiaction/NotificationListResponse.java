/*
 * Gson fills notifications with NotificationResponse entries in JSON order, along with message and
 * status. getNotifications returns null when the array is absent.
 */
package com.quatenex.znap.data.response.notifiaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListResponse {

	@SerializedName("notifications")
	private List<NotificationResponse> notifications;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<NotificationResponse> getNotifications() {
		return notifications;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
