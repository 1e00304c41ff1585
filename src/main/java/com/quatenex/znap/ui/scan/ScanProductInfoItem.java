/*
 * Plain data holder for one checklist row. Every field except scanned is fixed by the constructor
 * and has only a getter. scanned has a setter, so it is the one value that changes after creation,
 * and as a Serializable object it travels with the row when passed in arguments.
 */
package com.quatenex.znap.ui.scan;

import java.io.Serializable;

/**
 * One row of the scan checklist: a product of the offer's product_info plus whether it was already
 * scanned. Serializable, as it is handed to the barcode screen in its arguments.
 */
public class ScanProductInfoItem implements Serializable {

    private String productImage;
    private int productId;
    private String brandName;
    private String productDescription;
    private String barcode;
    private String productName;
    private String variation;
    /**
     * The only mutable field, flipped through setScanned when the row's product has been scanned.
     */
    private boolean scanned;

    public ScanProductInfoItem(String productImage, int productId, String brandName, String productDescription,
                               String barcode, String productName, String variation, boolean scanned) {
        this.productImage = productImage;
        this.productId = productId;
        this.brandName = brandName;
        this.productDescription = productDescription;
        this.barcode = barcode;
        this.productName = productName;
        this.variation = variation;
        this.scanned = scanned;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getProductId() {
        return productId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getProductName() {
        return productName;
    }

    public String getVariation() {
        return variation;
    }

    public boolean isScanned() {
        return scanned;
    }

    /**
     * Changes only this row, and has no effect on copies already serialized into arguments.
     */
    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }
}
