package com.quatenex.znap.data.response.postsacn;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a scan post; result is "cashback" or "lucky_draw" and cashback is a number in text.
 */
public class PostScanResponse {

	@SerializedName("result")
	private String result;

	@SerializedName("cashback")
	private String cashback;

	@SerializedName("status")
	private String status;

	public String getResult() {
		return result;
	}

	public String getCashback() {
		return cashback;
	}

	public String getStatus() {
		return status;
	}
}
