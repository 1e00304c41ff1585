/*
 * One upcoming offer as Gson reads it from the products array of NextWeekOfferResponse.
 */
package com.quatenex.znap.data.response.nextweekoffer;

import com.google.gson.annotations.SerializedName;

public class ProductsItem {

	@SerializedName("brand")
	private String brand;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("product_image")
	private String productImage;

	/**
	 * Kept as the text the server sends, and nothing here parses it into a date.
	 */
	@SerializedName("start_date")
	private String startDate;

	/**
	 * Also text rather than a number, so any arithmetic on it needs a parse first.
	 */
	@SerializedName("cashback")
	private String cashback;

	public String getBrand() {
		return brand;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getCashback() {
		return cashback;
	}
}
