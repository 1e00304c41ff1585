/*
 * Holds the card catalogue reply as Gson reads it from JSON: two lists of AllCards entries, one
 * for all cards and one for popular cards, plus a card id, status and message, with getters only.
 */
package com.quatenex.znap.data.response.loyaltycards;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TotalCards {

	/**
	 * A primitive int, so it is 0 when user_card_id is absent.
	 */
	@SerializedName("user_card_id")
	private int cardId;

	@SerializedName("status")
	private String status;

	@SerializedName("message")
	private String message;

	@SerializedName("all_cards")
	private ArrayList<AllCards> allCardsList;

	public int getCardId() {
		return cardId;
	}

	@SerializedName("popular_cards")
	private ArrayList<AllCards> popularCardList;

	public ArrayList<AllCards> getAllCardsList() {
		return allCardsList;
	}

	public String getMessage() {
		return message;
	}

	public ArrayList<AllCards> getPopularCardList() {
		return popularCardList;
	}

	public String getStatus() {
		return status;
	}
}
