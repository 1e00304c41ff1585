/*
 * Uses the offer package's own ProductsItem for products, and also reads the page count, heading
 * and status.
 */
package com.quatenex.znap.data.response.offer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferResponse {

	@SerializedName("products")
	private List<ProductsItem> products;

	/**
	 * A string rather than an int, so it must be parsed before use as a page count.
	 */
	@SerializedName("total_pages")
	private String totalPages;

	@SerializedName("head_label")
	private String headLabel;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public List<ProductsItem> getProducts() {
		return products;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public String getHeadLabel() {
		return headLabel;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
