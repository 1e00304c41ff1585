/*
 * Holds one loyalty card summary from the cards list, with its id, name, background color and
 * logo, and exposes getters only.
 */
package com.quatenex.znap.data.response.loyaltycards;

import com.google.gson.annotations.SerializedName;

public class LoyaltyItems {

	/**
	 * Bound from the key logo, despite the field name.
	 */
	@SerializedName("logo")
	private String logoLarge;

	@SerializedName("background_color")
	private String bgColor;

	@SerializedName("user_card_id")
	private String id;

	@SerializedName("card_name")
	private String cardName;

	public String getBgColor() {
		return bgColor;
	}

	public String getCardName() {
		return cardName;
	}

	public String getId() {
		return id;
	}

	public String getLogoLarge() {
		return logoLarge;
	}
}
