/*
 * products holds PopularOffers entries, not any ProductsItem class, and is null when the key is
 * absent.
 */
package com.quatenex.znap.data.response.popularoffers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularOffersResponse {

	@SerializedName("products")
	private List<PopularOffers> products;

	@SerializedName("status")
	private String status;

	public List<PopularOffers> getProducts() {
		return products;
	}

	public String getStatus() {
		return status;
	}
}
