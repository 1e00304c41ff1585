package com.quatenex.znap.data.response.banner;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of offers/banners: its image and the offer type and id a tap opens.
 */
public class BannersItem {

	@SerializedName("image")
	private String image;

	@SerializedName("offer_type")
	private String offerType;

	@SerializedName("offer_id")
	private String offerId;

	public String getImage() {
		return image;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getOfferId() {
		return offerId;
	}
}
