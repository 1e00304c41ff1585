/*
 * Gson reads the affiliates array and status. getAffiliates returns null, not an empty list, when
 * the key is absent.
 */
package com.quatenex.znap.data.response.affiliate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AffiliateList {

	@SerializedName("affiliates")
	private List<Affiliate> affiliates;

	@SerializedName("status")
	private String status;

	public List<Affiliate> getAffiliates() {
		return affiliates;
	}

	public String getStatus() {
		return status;
	}
}
