/*
 * Maps a banner's image and link_to values by Gson; it has no accessors.
 */
package com.quatenex.znap.data.roomdb.banners;

import com.google.gson.annotations.SerializedName;

public class bannersEntity{

	@SerializedName("image")
	private String image;

	@SerializedName("link_to")
	private String linkTo;
}
