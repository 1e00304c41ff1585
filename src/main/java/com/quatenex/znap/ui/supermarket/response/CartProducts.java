/*
 * Represents one item in a cart response: IDs, product text and image, list and sale price, and
 * quantity. Quantity is the only field with a setter, so local code can change a count after Gson
 * has filled the object.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProducts {
    @Expose
    @SerializedName("cart_item_id")
    private String cartItemId;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("variation")
    private String variation;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_image")
    private String productImage;
    /**
     * Prices use boxed Double, so a missing or JSON-null price stays null, and unboxing it in
     * arithmetic would throw a NullPointerException.
     */
    @Expose
    @SerializedName("product_price")
    private Double productPrice;
    @Expose
    @SerializedName("sale_price")
    private Double salePrice;
    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public String getVariation() {
        return variation;
    }

}
