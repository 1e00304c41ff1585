/*
 * Holds one product offer as decoded from a JSON response by Gson: each @SerializedName annotation
 * ties a field to its JSON key, and Gson fills the fields by reflection rather than through the
 * setters. Boxed types (Boolean, Double, Integer) stay null when a key is absent, so callers must
 * check for null before unboxing. Some fields, such as claim, lucky_draw, page and label, have
 * only getters, so outside code can read them but they are set only during deserialization. The
 * setters let code adjust an item after it has been decoded.
 */
package com.quatenex.znap.data.response.offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductsItem{

	/**
	 * Boolean rather than boolean, so a missing claim key reads back as null instead of false, and
	 * using it directly in an if condition throws NullPointerException on unboxing.
	 */
	@SerializedName("claim")
	@Expose
	private Boolean claim;

	@SerializedName("scan_time")
	@Expose
	private String scan_time;

	@SerializedName("lucky_draw")
	@Expose
	private String lucky_draw;

	@SerializedName("page")
	@Expose
	private String page;

	@SerializedName("label")
	@Expose
	private String label;

	@SerializedName("barcode")
	@Expose
	private String barcode;

	@SerializedName("brand")
	@Expose
	private String brand;

	/**
	 * A JSON value of 2.5 arrives as 2.5, but an absent key leaves null, so any arithmetic on the
	 * cashback must guard against that first.
	 */
	@SerializedName("cashback")
	@Expose
	private Double cashback;

	@SerializedName("expiry")
	@Expose
	private String expiry;

	/**
	 * favorite_status is kept as text in this type, so its value is compared as a string, not
	 * tested as a boolean.
	 */
	@SerializedName("favorite_status")
	@Expose
	private String favoriteStatus;

	@SerializedName("offer_subtype")
	@Expose
	private String offerSubtype;

	@SerializedName("frequency")
	@Expose
	private String frequency;

	@SerializedName("frequency_meta")
	@Expose
	private String frequencyMeta;

	@SerializedName("last_update")
	@Expose
	private String lastUpdate;

	@SerializedName("offer_action")
	@Expose
	private String offerAction;

	/**
	 * Integer, so null when the key is missing; compare ids with equals rather than ==, because
	 * boxed values outside the small cached range are distinct objects.
	 */
	@SerializedName("offer_id")
	@Expose
	private Integer offerId;

	@SerializedName("offer_type")
	@Expose
	private String offerType;

	@SerializedName("product_image")
	@Expose
	private String productImage;

	@SerializedName("product_name")
	@Expose
	private String productName;

	@SerializedName("promoted")
	@Expose
	private String promoted;

	@SerializedName("redemption_status")
	@Expose
	private Boolean redemptionStatus;

	@SerializedName("stock")
	@Expose
	private Integer stock;

	/**
	 * Elements are typed Object, so Gson picks each element's type from the JSON: a number 3
	 * becomes Double 3.0, a string stays a String, and a nested object becomes a map; an absent
	 * key keeps this null.
	 */
	@SerializedName("supermarket")
	@Expose
	private List<Object> supermarket = null;

	@SerializedName("variation")
	@Expose
	private String variation;

	public Boolean getClaim() {
		return claim;
	}

	public String getLucky_draw() {
		return lucky_draw;
	}

	public String getScan_time() {
		return scan_time;
	}

	public void setScan_time(String scan_time) {
		this.scan_time = scan_time;
	}

	public String getPage() {
		return page;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public Double getCashback() {
		return cashback;
	}

	public void setCashback(Double cashback) {
		this.cashback = cashback;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public String getFavoriteStatus() {
		return favoriteStatus;
	}

	public void setFavoriteStatus(String favoriteStatus) {
		this.favoriteStatus = favoriteStatus;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getFrequencyMeta() {
		return frequencyMeta;
	}

	public void setFrequencyMeta(String frequencyMeta) {
		this.frequencyMeta = frequencyMeta;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public String getOfferAction() {
		return offerAction;
	}

	public void setOfferAction(String offerAction) {
		this.offerAction = offerAction;
	}

	public Integer getOfferId() {
		return offerId;
	}

	public void setOfferId(Integer offerId) {
		this.offerId = offerId;
	}

	public String getOfferSubType() {
		return offerSubtype;
	}

	public void setOfferSubtype(String offerSubtype) {
		this.offerSubtype = offerSubtype;
	}

	public String getOfferType() {
		return offerType;
	}

	public void setOfferType(String offerType) {
		this.offerType = offerType;
	}

	public String getProductImage() {
		return productImage;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPromoted() {
		return promoted;
	}

	public void setPromoted(String promoted) {
		this.promoted = promoted;
	}

	/**
	 * Returns the boxed value, so the result may be null even though the name reads like a yes or
	 * no check.
	 */
	public Boolean isRedemptionStatus() {
		return redemptionStatus;
	}

	public void setRedemptionStatus(Boolean redemptionStatus) {
		this.redemptionStatus = redemptionStatus;
	}

	public Integer getStock() {
		return stock;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public List<Object> getSupermarket() {
		return supermarket;
	}

	public void setSupermarket(List<Object> supermarket) {
		this.supermarket = supermarket;
	}

	public String getVariation() {
		return variation;
	}

	public void setVariation(String variation) {
		this.variation = variation;
	}

	public String getLabel() {
		return label;
	}
}
