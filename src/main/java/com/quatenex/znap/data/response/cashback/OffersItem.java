/*
 * Holds one cashback offer as Gson reads it from a JSON response: each annotated field is filled
 * from the key given in its @SerializedName, and the getters and setters just read and write those
 * fields with no checks or conversion. The numeric fields are primitives, so a key missing from
 * the JSON leaves quantity, stock, redemptioninfoId and offerId at 0 and cashback at 0.0.
 */
package com.quatenex.znap.data.response.cashback;

import com.google.gson.annotations.SerializedName;

public class OffersItem{

	@SerializedName("primary_image")
	private String primaryImage;

	@SerializedName("product")
	private String product;

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("expiry_date")
	private String expiryDate;

	@SerializedName("stock")
	private int stock;

	@SerializedName("brand")
	private String brand;

	@SerializedName("redemptioninfo_id")
	private int redemptioninfoId;

	@SerializedName("offer_id")
	private int offerId;

	@SerializedName("variation")
	private String variation;

	@SerializedName("cashback")
	private double cashback;

	private String user_limit;

	public String getUser_limit() {
		return user_limit;
	}

	public void setUser_limit(String user_limit) {
		this.user_limit = user_limit;
	}

	public void setPrimaryImage(String primaryImage){
		this.primaryImage = primaryImage;
	}

	public String getPrimaryImage(){
		return primaryImage;
	}

	public void setProduct(String product){
		this.product = product;
	}

	public String getProduct(){
		return product;
	}

	public void setQuantity(int quantity){
		this.quantity = quantity;
	}

	public int getQuantity(){
		return quantity;
	}

	public void setExpiryDate(String expiryDate){
		this.expiryDate = expiryDate;
	}

	public String getExpiryDate(){
		return expiryDate;
	}

	public void setStock(int stock){
		this.stock = stock;
	}

	public int getStock(){
		return stock;
	}

	public void setBrand(String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return brand;
	}

	public void setRedemptioninfoId(int redemptioninfoId){
		this.redemptioninfoId = redemptioninfoId;
	}

	public int getRedemptioninfoId(){
		return redemptioninfoId;
	}

	public void setOfferId(int offerId){
		this.offerId = offerId;
	}

	public int getOfferId(){
		return offerId;
	}

	public void setVariation(String variation){
		this.variation = variation;
	}

	public String getVariation(){
		return variation;
	}

	public void setCashback(double cashback){
		this.cashback = cashback;
	}

	public double getCashback(){
		return cashback;
	}

}
