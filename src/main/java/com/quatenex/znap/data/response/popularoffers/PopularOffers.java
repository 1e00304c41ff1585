/*
 * One popular offer with its brand, product name, variation and image.
 */
package com.quatenex.znap.data.response.popularoffers;

import com.google.gson.annotations.SerializedName;

public class PopularOffers {

	/**
	 * A primitive int, so a missing offer_id gives 0.
	 */
	@SerializedName("offer_id")
	private int offerId;

	@SerializedName("brand")
	private String brand;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("variation")
	private String variation;

	@SerializedName("product_image")
	private String productImage;

	public int getOfferId() {
		return offerId;
	}

	public String getBrand() {
		return brand;
	}

	public String getProductName() {
		return productName;
	}

	public String getVariation() {
		return variation;
	}

	public String getProductImage() {
		return productImage;
	}
}
