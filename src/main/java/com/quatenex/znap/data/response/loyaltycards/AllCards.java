/*
 * One loyalty card as Gson reads it, with a numeric id, name, logo and bg_color. The color is kept
 * as a string, so any parsing of it is left to the caller.
 */
package com.quatenex.znap.data.response.loyaltycards;

import com.google.gson.annotations.SerializedName;

public class AllCards {

	@SerializedName("id")
	private int id;

	@SerializedName("name")
	private String name;

	@SerializedName("logo")
	private String logo;

	@SerializedName("bg_color")
	private String bgColor;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLogo() {
		return logo;
	}

	public String getBgColor() {
		return bgColor;
	}
}
