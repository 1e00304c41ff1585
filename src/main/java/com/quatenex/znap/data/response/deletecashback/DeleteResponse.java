/*
 * Holds the server's reply as Gson binds it from JSON: a message and status plus cash, voucher,
 * payment and offer values. Only message and status have setters; the other fields are filled by
 * Gson and read through getters.
 */
package com.quatenex.znap.data.response.deletecashback;

import com.google.gson.annotations.SerializedName;

public class DeleteResponse  {

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	@SerializedName("promocash")
	private String promoCash;

	/**
	 * Amounts such as this are kept as the String text the server sent, so callers must parse them
	 * before doing arithmetic.
	 */
	@SerializedName("storecash")
	private String storeCash;

	@SerializedName("store_id")
	private String storeId;

	@SerializedName("znapcash")
	private String znapCash;

	@SerializedName("redeemed_voucher_amount")
	private String redeemVoucherAmount;

	@SerializedName("cashback")
	private String cashback;

	/**
	 * Despite its name this is a true or false flag read from gift_card through isGiftCardId, and
	 * it stays false when the key is missing.
	 */
	@SerializedName("gift_card")
	private boolean giftCardId;

	@SerializedName("offer_type")
	private String offerType;

	@SerializedName("payment_amount")
	private String paymentAmount;

	public String getPromoCash() {
		return promoCash;
	}

	public String getStoreId() {
		return storeId;
	}

	public String getStoreCash() {
		return storeCash;
	}

	public String getZnapCash() {
		return znapCash;
	}

	public String getRedeemVoucherAmount() {
		return redeemVoucherAmount;
	}

	public String getCashback() {
		return cashback;
	}

	public boolean isGiftCardId() {
		return giftCardId;
	}

	public String getOfferType() {
		return offerType;
	}

	public String getPaymentAmount() {
		return paymentAmount;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

}
