/*
 * Serializable, like the ScannedItems that holds it, so the list can be written out whole. A
 * missing product_id reads as 0.
 */
package com.quatenex.znap.data.response.getscan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsItem implements Serializable {

	@SerializedName("product_id")
	private int productId;

	public int getProductId() {
		return productId;
	}
}
