package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the stores list, a heading, message and status, and a missing key leaves its getter
 * null.
 */
public class StoresList {

	@SerializedName("stores")
	private List<Stores> stores;

	/**
	 * The key is heading_label here, unlike head_label in OfferResponse.
	 */
	@SerializedName("heading_label")
	private String headingLabel;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<Stores> getStores() {
		return stores;
	}

	public String getHeadingLabel() {
		return headingLabel;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
