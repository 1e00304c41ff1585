/*
 * users uses the refercaskback package's own UsersItem, not the pending list's class of the same
 * name.
 */
package com.quatenex.znap.data.response.refercaskback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferCashBackResponse {

	@SerializedName("users")
	private List<UsersItem> users;

	public List<UsersItem> getUsers() {
		return users;
	}
}
