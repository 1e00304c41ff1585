/*
 * Holds the co-brand details Gson reads from a JSON response, one field per key named in
 * @SerializedName, with plain getters and setters. Every field is marked @Expose, so all five are
 * still read and written when the Gson instance is built to skip fields without that annotation.
 */
package com.quatenex.znap.data.response.cobrand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CobrandResppnse {

    @Expose
    @SerializedName("brand_key")
    private String brandKey;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON itself: a string becomes a
     * String, a number a Double, an object a map and an array a list. Callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("popup_content")
    private Object popupContent;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("brand_name")
    private String brandName;
    @Expose
    @SerializedName("popup_image")
    private Object popupImage;

    /**
     * 
     * @return
     *     The brandKey
     */
    public String getBrandKey() {
        return brandKey;
    }

    /**
     * 
     * @param brandKey
     *     The brand_key
     */
    public void setBrandKey(String brandKey) {
        this.brandKey = brandKey;
    }

    /**
     * 
     * @return
     *     The brandName
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 
     * @param brandName
     *     The brand_name
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 
     * @param endDate
     *     The end_date
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * 
     * @return
     *     The popupContent
     */
    public Object getPopupContent() {
        return popupContent;
    }

    /**
     * 
     * @param popupContent
     *     The popup_content
     */
    public void setPopupContent(Object popupContent) {
        this.popupContent = popupContent;
    }

    /**
     * 
     * @return
     *     The popupImage
     */
    public Object getPopupImage() {
        // Returns whatever runtime type Gson chose for popup_image, or null when the key was
        // absent or null.
        return popupImage;
    }

    /**
     * 
     * @param popupImage
     *     The popup_image
     */
    public void setPopupImage(Object popupImage) {
        this.popupImage = popupImage;
    }

}
