/*
 * Gson fills the offers list, the redemption id and status from the reply.
 */
package com.quatenex.znap.data.response.cashback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CashBackResponse {

	@SerializedName("offers")
	private List<OffersItem> offers;

	/**
	 * A primitive int, so a reply without redemption_id reads as 0 rather than null.
	 */
	@SerializedName("redemption_id")
	private int redemptionId;

	@SerializedName("status")
	private String status;

	public List<OffersItem> getOffers() {
		return offers;
	}

	public int getRedemptionId() {
		return redemptionId;
	}

	public String getStatus() {
		return status;
	}
}
