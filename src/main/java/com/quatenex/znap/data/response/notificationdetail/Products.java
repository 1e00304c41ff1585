/*
 * One product in a notification detail, with its name, description, status and cashback.
 */
package com.quatenex.znap.data.response.notificationdetail;

import com.google.gson.annotations.SerializedName;

public class Products {

	@SerializedName("product_name")
	private String productName;

	@SerializedName("description")
	private String description;

	/**
	 * Status is a free string and is not matched against any fixed set here.
	 */
	@SerializedName("status")
	private String status;

	@SerializedName("cashback")
	private String cashback;

	/**
	 * reject_reason and reject_image are plain strings that Gson leaves null when the reply omits
	 * them.
	 */
	@SerializedName("reject_reason")
	private String rejectReason;

	@SerializedName("reject_image")
	private String rejectImage;

	public String getProductName() {
		return productName;
	}

	public String getDescription() {
		return description;
	}

	public String getStatus() {
		return status;
	}

	public String getCashback() {
		return cashback;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public String getRejectImage() {
		return rejectImage;
	}
}
