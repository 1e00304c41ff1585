/*
 * Describes the promotion block nested inside the referral response, decoded by Gson, with every
 * field read only through getters.
 */
package com.quatenex.znap.data.response.referal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Promotions{

	@SerializedName("terms")
	@Expose
	private List<String> termsList;

	public List<String> getTermsList() {
		return termsList;
	}

	@SerializedName("bar-color")
	@Expose
	private String barColor;

	@SerializedName("content")
	@Expose
	private String content;

	/**
	 * current and total arrive as text, so comparing them as numbers needs parsing first.
	 */
	@SerializedName("current")
	@Expose
	private String current;

	@SerializedName("image")
	@Expose
	private String image;

	@SerializedName("total")
	@Expose
	private String total;

	public String getBarColor() {
		return barColor;
	}

	public String getContent() {
		return content;
	}

	public String getCurrent() {
		return current;
	}

	public String getImage() {
		return image;
	}

	public String getTotal() {
		return total;
	}
}
