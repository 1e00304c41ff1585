/*
 * Holds the full detail of one loyalty card as Gson binds it from JSON: front and back images,
 * logo, background color, barcode and its format, the card id and name, linked brochures, plus
 * status and message. It exposes getters only.
 */
package com.quatenex.znap.data.response.loyaltycards;

import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.brochure.Brochure;

import java.util.List;

public class CardDetail {

	@SerializedName("status")
	private String status;

	@SerializedName("card_name")
	private String cardName;

	@SerializedName("card_back")
	private String cardBack;

	@SerializedName("background_color")
	private String bgColor;

	@SerializedName("card_front")
	private String cardFront;

	@SerializedName("barcode")
	private String barcode;

	/**
	 * Read here as a String, though TotalCards reads the same user_card_id key as an int.
	 */
	@SerializedName("user_card_id")
	private String cardId;

	/**
	 * Gson builds each element as the Brochure type, and the list is null when the key is absent.
	 */
	@SerializedName("brochures")
	private List<Brochure> brochureList;

	@SerializedName("message")
	private String message;

	@SerializedName("logo")
	private String logo;

	@SerializedName("barcode_format")
	private String barcodeFormat;

	public List<Brochure> getBrochureList() {
		return brochureList;
	}


	public String getCardId() {
		return cardId;
	}

	public String getBarcodeFormat() {
		return barcodeFormat;
	}

	public String getBgColor() {
		return bgColor;
	}

	public String getBarcode(){
		return barcode;
	}

	public String getCardBack() {
		return cardBack;
	}

	public String getCardFront() {
		return cardFront;
	}

	public String getCardName() {
		return cardName;
	}

	public String getLogo(){
		return logo;
	}

	public String getMessage(){
		return message;
	}

	public String getStatus(){
		return status;
	}


	
}
