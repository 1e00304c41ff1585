/*
 * Holds one brochure as read from JSON. Gson fills the private fields by their serialized keys,
 * and the getters only read them back, since there are no setters.
 */
package com.quatenex.znap.ui.newhome.brochure;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Brochure {

    /**
     * A key missing from the JSON leaves its field null. The Integer fields are boxed, so they can
     * be null as well.
     */
    @SerializedName("brochure_id")
    @Expose
    private Integer brochId;
    @SerializedName("brochure_name")
    @Expose
    private String brochName;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("cover_image")
    @Expose
    private String covImage;
    @SerializedName("no_of_pages")
    @Expose
    private Integer noOfPages;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public Integer getBrochId() {
        return brochId;
    }

    public String getBrochName() {
        return brochName;
    }


    public String getCovImage() {
        return covImage;
    }

    public Integer getNoOfPages() {
        return noOfPages;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getEndDate() {
        return endDate;
    }
}
