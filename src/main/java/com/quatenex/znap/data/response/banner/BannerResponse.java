/*
 * Gson maps the banners array to BannersItem objects in JSON order, and getBanners is null when
 * the key is missing.
 */
package com.quatenex.znap.data.response.banner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

	@SerializedName("banners")
	private List<BannersItem> banners;

	@SerializedName("status")
	private String status;

	public List<BannersItem> getBanners() {
		return banners;
	}

	public String getStatus() {
		return status;
	}
}
