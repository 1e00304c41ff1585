/*
 * Gson fills two numeric ids, a name and a signup date. Both ids are primitive ints, so a missing
 * key reads as 0.
 */
package com.quatenex.znap.data.response.refercashbackpending;

import com.google.gson.annotations.SerializedName;

/**
 * A referred user whose cashback is still pending.
 */
public class UsersItem {

	@SerializedName("id")
	private int id;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("name")
	private String name;

	/**
	 * The date is kept as the raw server string.
	 */
	@SerializedName("date_of_signup")
	private String dateOfSignup;

	public int getId() {
		return id;
	}

	public int getUserId() {
		return userId;
	}

	public String getName() {
		return name;
	}

	public String getDateOfSignup() {
		return dateOfSignup;
	}
}
