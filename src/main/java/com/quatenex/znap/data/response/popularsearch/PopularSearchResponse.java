/*
 * The list sits under the key offers here, not products as in PopularOffersResponse, and is null
 * when absent.
 */
package com.quatenex.znap.data.response.popularsearch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularSearchResponse {

	@SerializedName("offers")
	private List<PopularSearch> offers;

	@SerializedName("status")
	private String status;

	public List<PopularSearch> getOffers() {
		return offers;
	}

	public String getStatus() {
		return status;
	}
}
