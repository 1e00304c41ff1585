/*
 * Holds the result of a scan as a popup payload decoded by Gson, every field a String mapped to
 * its JSON key and exposed only through getters, so values come from deserialization alone.
 */
package com.quatenex.znap.data.response.popups;

import com.google.gson.annotations.SerializedName;

public class ScanPopups{

	@SerializedName("action_key")
	private String action_key;

	@SerializedName("action_result")
	private String action_result;

	@SerializedName("offer_subtype")
	private String offer_subtype;

	@SerializedName("action_value")
	private String action_value;

	@SerializedName("offer_type")
	private String offerType;

	@SerializedName("status")
	private String status;

	/**
	 * Because the field is a String, Gson keeps a JSON number as its literal text: 1.50 arrives as
	 * "1.50", so callers parse it before doing any sums.
	 */
	@SerializedName("cashback")
	private String cashback;

	@SerializedName("offer_action")
	private String offer_action;

	@SerializedName("offer_type_howto")
	private String offer_type_howto;

	@SerializedName("offer_type_terms")
	private String offer_type_terms;

	/**
	 * Same rule as cashback: an id sent as the number 42 reads back as "42".
	 */
	@SerializedName("offer_id")
	private String offer_id;

	@SerializedName("message")
	private String message;

	public String getAction_key() {
		return action_key;
	}

	public String getAction_result() {
		return action_result;
	}

	public String getAction_value() {
		return action_value;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getStatus() {
		return status;
	}

	public String getCashback() {
		return cashback;
	}

	public String getMessage() {
		return message;
	}

	public String getOffer_action() {
		return offer_action;
	}

	public String getOffer_id() {
		return offer_id;
	}

	public String getOffer_subtype() {
		return offer_subtype;
	}

	public String getOffer_type_howto() {
		return offer_type_howto;
	}

	public String getOffer_type_terms() {
		return offer_type_terms;
	}

}
