/*
 * Carries the detail of a single offer as Gson decodes it from JSON, with each field bound to its
 * key by @SerializedName and filled by reflection, not through the setters. Unlike the list item
 * type, several numeric and flag fields are primitives, so an absent key leaves 0, 0.0 or false
 * rather than null, and callers cannot tell a missing value from a real zero. Terms text comes
 * from two keys, offer_type_terms and offer_terms, held separately. A few fields, such as
 * scan_time, frequency and label, have getters only.
 */
package com.quatenex.znap.data.response.offerdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferDetailResponse{

	@SerializedName("scan_time")
	private String scan_time;

	@SerializedName("frequency")
	private String frequency;

	@SerializedName("frequency_meta")
	private String frequency_meta;

	@SerializedName("last_update")
	private String last_update;

	@SerializedName("primary_image")
	private String primaryImage;

	@SerializedName("status")
	private String status;

	@SerializedName("secondary_image")
	private String secondaryImage;

	/**
	 * Mapped from per_user_limit; as an int, a response without that key yields 0.
	 */
	@SerializedName("per_user_limit")
	private int userLimit;

	/**
	 * Filled from offer_type_terms, not from a key named after the field; the separate offer_terms
	 * text lives in offerTerms below.
	 */
	@SerializedName("offer_type_terms")
	private String termsCondition;

	@SerializedName("description")
	private String description;

	/**
	 * Steps arrive as a JSON array of strings; a missing how_to key leaves the list null rather
	 * than empty, so loops over it need a null check.
	 */
	@SerializedName("how_to")
	private List<String> howTo;

	@SerializedName("label")
	private String label;

	/**
	 * Read from the plural key supermarkets and typed as strings, unlike the list item's
	 * supermarket key whose elements are untyped.
	 */
	@SerializedName("supermarkets")
	private List<String> supermarket = null;

	@SerializedName("message")
	private String message;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("offer_id")
	private int offerId;

	@SerializedName("variation")
	private String variation;

	/**
	 * A missing cashback key leaves 0.0, which reads the same as an offer worth nothing.
	 */
	@SerializedName("cashback")
	private double cashback;

	@SerializedName("redemption_status")
	private boolean redemptionStatus;

	@SerializedName("offer_action")
	private String offerAction;

	@SerializedName("offer_terms")
	private String offerTerms;

	/**
	 * A primitive boolean here, while the list item keeps the same key as a String, so values
	 * cannot be copied between the two types without conversion.
	 */
	@SerializedName("favorite_status")
	private boolean favoriteStatus;

	@SerializedName("expiry")
	private String expiry;

	@SerializedName("stock")
	private int stock;

	@SerializedName("barcode")
	private String barcode;

	@SerializedName("brand")
	private String brand;

	@SerializedName("offer_type")
	private String offerType;

	public List<String> getHowTo() {
		return howTo;
	}

	public String getScan_time() {
		return scan_time;
	}

	public String getFrequency() {
		return frequency;
	}

	public String getFrequency_meta() {
		return frequency_meta;
	}

	public String getLast_update() {
		return last_update;
	}

	public void setUserLimit(int userLimit) {
		this.userLimit = userLimit;
	}

	public int getUserLimit() {
		return userLimit;
	}

	public void setTermsCondition(String termsCondition) {
		this.termsCondition = termsCondition;
	}

	public String getTermsCondition() {
		return termsCondition;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public List<String> getSupermarket() {
		return supermarket;
	}

	public void setSupermarket(List<String> supermarket) {
		this.supermarket = supermarket;
	}

	public void setPrimaryImage( String primaryImage){
		this.primaryImage = primaryImage;
	}

	public String getPrimaryImage(){
		return primaryImage;
	}

	public void setSecondaryImage( String secondaryImage){
		this.secondaryImage = secondaryImage;
	}

	public String getSecondaryImage(){
		return secondaryImage;
	}

	public void setMessage( String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setProductName( String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setOfferId( int offerId){
		this.offerId = offerId;
	}

	public int getOfferId(){
		return offerId;
	}

	public void setVariation( String variation){
		this.variation = variation;
	}

	public String getVariation(){
		return variation;
	}

	public void setCashback( double cashback){
		this.cashback = cashback;
	}

	public double getCashback(){
		return cashback;
	}

	public void setRedemptionStatus( boolean redemptionStatus){
		this.redemptionStatus = redemptionStatus;
	}

	public boolean isRedemptionStatus(){
		return redemptionStatus;
	}

	public void setOfferAction( String offerAction){
		this.offerAction = offerAction;
	}

	public String getOfferAction(){
		return offerAction;
	}

	public void setOfferTerms( String offerTerms){
		this.offerTerms = offerTerms;
	}

	public String getOfferTerms(){
		return offerTerms;
	}

	public void setFavoriteStatus( boolean favoriteStatus){
		this.favoriteStatus = favoriteStatus;
	}

	public boolean isFavoriteStatus(){
		return favoriteStatus;
	}

	public void setExpiry( String expiry){
		this.expiry = expiry;
	}

	public String getExpiry(){
		return expiry;
	}

	public void setStock( int stock){
		this.stock = stock;
	}

	public int getStock(){
		return stock;
	}

	public void setBarcode( String barcode){
		this.barcode = barcode;
	}

	public String getBarcode(){
		return barcode;
	}

	public void setBrand( String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return brand;
	}

	public void setOfferType( String offerType){
		this.offerType = offerType;
	}

	public String getOfferType(){
		return offerType;
	}

	public void setStatus( String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public String getLabel() {
		return label;
	}

}
