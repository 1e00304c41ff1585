/*
 * Gson-mapped reply with a video URL, a message and a status read from the "video_url", "message"
 * and "status" keys; missing keys stay null.
 */
package com.quatenex.znap.data.response.video;

import com.google.gson.annotations.SerializedName;

public class GetVideoUrl {

	@SerializedName("video_url")
	private String videoUrl;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
