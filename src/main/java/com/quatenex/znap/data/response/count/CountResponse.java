/*
 * Gson reads count, message and status. count is a primitive int, so an absent key gives 0 rather
 * than null.
 */
package com.quatenex.znap.data.response.count;

import com.google.gson.annotations.SerializedName;

public class CountResponse {

	@SerializedName("count")
	private int count;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public int getCount() {
		return count;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
