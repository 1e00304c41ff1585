/*
 * Reply holding just the status string that Gson reads from the JSON.
 */
package com.quatenex.znap.data.response.apprate;

import com.google.gson.annotations.SerializedName;

public class RateApp {

	@SerializedName("status")
	private String status;

	public String getStatus() {
		return status;
	}
}
