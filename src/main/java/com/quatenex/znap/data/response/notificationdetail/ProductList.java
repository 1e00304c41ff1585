/*
 * Gson fills products with this package's Products entries, and the getter is null when the key is
 * absent.
 */
package com.quatenex.znap.data.response.notificationdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductList {

	@SerializedName("products")
	private List<Products> products;

	public List<Products> getProducts() {
		return products;
	}
}
