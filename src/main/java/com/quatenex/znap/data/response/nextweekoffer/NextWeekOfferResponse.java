/*
 * Gson fills products with this package's ProductsItem, not the classes of the same name in
 * getscan or offer, and also reads message and status.
 */
package com.quatenex.znap.data.response.nextweekoffer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NextWeekOfferResponse {

	@SerializedName("products")
	private List<ProductsItem> products;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<ProductsItem> getProducts() {
		return products;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
