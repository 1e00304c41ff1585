/*
 * Holds a profile response decoded by Gson, mapping the user_photo and status keys to fields with
 * plain getters and setters.
 */
package com.quatenex.znap.data.response.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse{

	@SerializedName("user_photo")
	private String userPhoto;

	@SerializedName("status")
	private String status;

	public void setUserPhoto( String userPhoto){
		this.userPhoto = userPhoto;
	}

	public String getUserPhoto(){
		return userPhoto;
	}

	public void setStatus( String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}
}
