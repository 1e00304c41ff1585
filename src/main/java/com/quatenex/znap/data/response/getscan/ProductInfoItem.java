/*
 * Describes one scanned product, either bound by Gson from an element of the product_info array in
 * a scan response or built by hand through the full constructor. It implements Serializable so it
 * can travel with the GetScanResponse that holds it, and its getters and setters just read and
 * write the fields.
 */
package com.quatenex.znap.data.response.getscan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfoItem implements Serializable{

	@SerializedName("brand_name")
	private String brandName;

	@SerializedName("product_description")
	private String productDescription;

	@SerializedName("barcode")
	private String barcode;

	@SerializedName("product_name")
	private String productName;

	@SerializedName("product_image")
	private String productImage;

	/**
	 * A primitive int, so a missing product_id key leaves it at 0 rather than null.
	 */
	@SerializedName("product_id")
	private int productId;

	@SerializedName("variation")
	private String variation;

	public ProductInfoItem() {
	}

	/**
	 * Arguments are in alphabetical order of field name, which differs from declaration order, so
	 * callers must match values to names with care.
	 */
	public ProductInfoItem(String barcode, String brandName, String productDescription, int productId, String productImage, String productName, String variation) {
		this.barcode = barcode;
		this.brandName = brandName;
		this.productDescription = productDescription;
		this.productId = productId;
		this.productImage = productImage;
		this.productName = productName;
		this.variation = variation;
	}

	public void setProductImage(String productImage){
		this.productImage = productImage;
	}

	public String getProductImage(){
		return productImage;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public int getProductId(){
		return productId;
	}

	public void setBrandName(String brandName){
		this.brandName = brandName;
	}

	public String getBrandName(){
		return brandName;
	}

	public void setProductDescription(String productDescription){
		this.productDescription = productDescription;
	}

	public String getProductDescription(){
		return productDescription;
	}

	public void setBarcode(String barcode){
		this.barcode = barcode;
	}

	public String getBarcode(){
		return barcode;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	public void setVariation(String variation){
		this.variation = variation;
	}

	public String getVariation(){
		return variation;
	}

}
