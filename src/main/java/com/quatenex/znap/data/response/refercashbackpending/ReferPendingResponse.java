/*
 * Gson fills users with this package's UsersItem, and no status is read.
 */
package com.quatenex.znap.data.response.refercashbackpending;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferPendingResponse {

	@SerializedName("users")
	private List<UsersItem> users;

	public List<UsersItem> getUsers() {
		return users;
	}
}
