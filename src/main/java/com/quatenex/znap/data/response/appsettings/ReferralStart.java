/*
 * Gson fills status and the nested referral_message object, and getReferralMessage returns null
 * when that key is absent.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.SerializedName;

public class ReferralStart {

	@SerializedName("status")
	private String status;

	@SerializedName("referral_message")
	private ReferralMessage referralMessage;

	public String getStatus() {
		return status;
	}

	public ReferralMessage getReferralMessage() {
		return referralMessage;
	}
}
