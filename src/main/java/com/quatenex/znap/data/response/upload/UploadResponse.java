/*
 * Gson-mapped reply of an upload call, carrying the server's status and message strings; keys
 * absent from the JSON leave nulls.
 */
package com.quatenex.znap.data.response.upload;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
