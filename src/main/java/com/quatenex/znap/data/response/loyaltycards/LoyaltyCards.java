/*
 * Holds a user's saved loyalty cards as Gson reads them from JSON: a list of summary entries from
 * the cards key, plus status and message.
 */
package com.quatenex.znap.data.response.loyaltycards;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoyaltyCards{
	@SerializedName("cards")
	private ArrayList<LoyaltyItems> loyaltyCards;

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	public ArrayList<LoyaltyItems> getLoyaltyCards() {
		return loyaltyCards;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}
}
