/*
 * Gson data holder for one store product: its identity, name, image, prices, brand, category,
 * variation and offer cashback. It also holds a cart flag, which callers may change after parsing
 * through setCartStatus; every other field is read-only.
 */
package com.quatenex.znap.ui.supermarket.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo {
    @SerializedName("store_product_id")
    @Expose
    private String storeProdId;
    @SerializedName("product_name")
    @Expose
    private String prodName;
    @SerializedName("product_image")
    @Expose
    private String prodImage;
    /**
     * Regular and sale price come from separate keys; the class does not derive one from the
     * other.
     */
    @SerializedName("product_price")
    @Expose
    private Double prodPrice;
    @SerializedName("brand_name")
    @Expose
    private String brandName;
    @SerializedName("category_name")
    @Expose
    private String catName;
    @SerializedName("sale_price")
    @Expose
    private Double salePrice;
    @SerializedName("variation")
    @Expose
    private String variation;
    @SerializedName("offer_cashback")
    @Expose
    private Double offerCashback;
    /**
     * cartStatus is a primitive, so a missing or null key leaves it false, while the boxed price
     * fields stay null in that case.
     */
    @SerializedName("cart_status")
    @Expose
    private boolean cartStatus;

    public void setCartStatus(boolean cartStatus) {
        this.cartStatus = cartStatus;
    }

    /**
     * Returns a Boolean autoboxed from the primitive field, so it is never null.
     */
    public Boolean getCartStatus() {
        return cartStatus;
    }

    public Double getOfferCashback() {
        return offerCashback;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCatName() {
        return catName;
    }

    public String getProdImage() {
        return prodImage;
    }

    public String getProdName() {
        return prodName;
    }

    public Double getProdPrice() {
        return prodPrice;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public String getStoreProdId() {
        return storeProdId;
    }

    public String getVariation() {
        return variation;
    }


}
