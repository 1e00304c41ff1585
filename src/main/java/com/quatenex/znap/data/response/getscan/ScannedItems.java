/*
 * Serializable wrapper over products. Serializing it also needs each ProductsItem to be
 * Serializable, which it is.
 */
package com.quatenex.znap.data.response.getscan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScannedItems implements Serializable {

	@SerializedName("products")
	private List<ProductsItem> products;

	public List<ProductsItem> getProducts() {
		return products;
	}
}
