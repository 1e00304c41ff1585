/*
 * Same shape as PopularOffers, but Gson reads the keys product and image instead of product_name
 * and product_image, so the two classes cannot parse each other's JSON.
 */
package com.quatenex.znap.data.response.popularsearch;

import com.google.gson.annotations.SerializedName;

public class PopularSearch {

	@SerializedName("offer_id")
	private int offerId;

	@SerializedName("brand")
	private String brand;

	@SerializedName("product")
	private String product;

	@SerializedName("variation")
	private String variation;

	@SerializedName("image")
	private String image;

	public int getOfferId() {
		return offerId;
	}

	public String getBrand() {
		return brand;
	}

	public String getProduct() {
		return product;
	}

	public String getVariation() {
		return variation;
	}

	public String getImage() {
		return image;
	}
}
