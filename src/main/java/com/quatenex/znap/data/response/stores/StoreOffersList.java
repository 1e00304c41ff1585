/*
 * Gson fills offers with StoreOffers entries and status, and the list is null if the reply lacks
 * it.
 */
package com.quatenex.znap.data.response.stores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOffersList {

	@SerializedName("offers")
	private List<StoreOffers> offers;

	@SerializedName("status")
	private String status;

	public List<StoreOffers> getOffers() {
		return offers;
	}

	public String getStatus() {
		return status;
	}
}
