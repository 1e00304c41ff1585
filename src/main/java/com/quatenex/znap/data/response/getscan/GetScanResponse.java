/*
 * Holds a scan result as Gson binds it from JSON: scan timing and frequency, the action key, value
 * and result, status text, a list of product details and a nested scanned-items object. It can
 * also be built by hand through the thirteen-argument constructor. It implements Serializable so
 * the whole graph, including the product list and the nested object, can go through Java
 * serialization.
 */
package com.quatenex.znap.data.response.getscan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetScanResponse implements Serializable{

	@SerializedName("frequency")
	private String frequency;

	@SerializedName("scan_time")
	private String scanTime;

	/**
	 * The JSON key items lands in scanningItems, while the key no_of_times lands in the field
	 * named items below, so getItems returns the no_of_times value.
	 */
	@SerializedName("items")
	private String scanningItems;

	@SerializedName("action_key")
	private String actionKey;

	/**
	 * Set only by Gson: it has a getter but no setter and is not a constructor argument.
	 */
	@SerializedName("action_result")
	private String action_result;

	@SerializedName("no_of_times")
	private String items;

	/**
	 * Java serialization of this object fails with NotSerializableException if this field holds a
	 * ScannedItems that is not Serializable.
	 */
	@SerializedName("scanned_items")
	private ScannedItems scannedItems;

	@SerializedName("scan_type")
	private String scanType;

	@SerializedName("status")
	private String status;

	@SerializedName("product_info")
	private List<ProductInfoItem> productInfo;

	@SerializedName("last_update")
	private String lastUpdate;

	@SerializedName("message")
	private String message;

	@SerializedName("frequency_meta")
	private String frequencyMeta;

	@SerializedName("action_value")
	private String actionValue;

	/**
	 * No-argument constructor that Gson uses to create the instance before filling fields by
	 * reflection.
	 */
	public GetScanResponse() {
	}

	/**
	 * Parameters come in alphabetical order, not field order. The items argument is stored as the
	 * no_of_times value while scanningItems is the items value, and action_result is left null.
	 */
	public GetScanResponse(String actionKey, String actionValue, String frequency, String frequencyMeta, String scanningItems, String lastUpdate, String message, String items, List<ProductInfoItem> productInfo, String scanTime, String scanType, ScannedItems scannedItems, String status) {
		this.actionKey = actionKey;
		this.actionValue = actionValue;
		this.frequency = frequency;
		this.frequencyMeta = frequencyMeta;
		this.scanningItems = scanningItems;
		this.lastUpdate = lastUpdate;
		this.message = message;
		this.items = items;
		this.productInfo = productInfo;
		this.scanTime = scanTime;
		this.scanType = scanType;
		this.scannedItems = scannedItems;
		this.status = status;
	}

	public String getAction_result() {
		return action_result;
	}

	public String getScanningItems() {
		return scanningItems;
	}

	public String getScanTime() {
		return scanTime;
	}

	public void setScanTime(String scanTime) {
		this.scanTime = scanTime;
	}

	public String getFrequencyMeta() {
		return frequencyMeta;
	}

	public void setFrequency(String frequency){
		this.frequency = frequency;
	}

	public String getFrequency(){
		return frequency;
	}

	public void setActionKey(String actionKey){
		this.actionKey = actionKey;
	}

	public String getActionKey(){
		return actionKey;
	}

	public void setScanType(String scanType){
		this.scanType = scanType;
	}

	public String getScanType(){
		return scanType;
	}

	public void setActionValue(String actionValue){
		this.actionValue = actionValue;
	}

	public String getActionValue(){
		return actionValue;
	}

	public void setProductInfo(List<ProductInfoItem> productInfo){
		this.productInfo = productInfo;
	}

	public List<ProductInfoItem> getProductInfo(){
		return productInfo;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setScannedItems(ScannedItems scannedItems){
		this.scannedItems = scannedItems;
	}

	public ScannedItems getScannedItems(){
		return scannedItems;
	}

	public void setItems(String items){
		this.items = items;
	}

	public String getItems(){
		return items;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	public void setLastUpdate(String lastUpdate){
		this.lastUpdate = lastUpdate;
	}

	public String getLastUpdate(){
		return lastUpdate;
	}

}
