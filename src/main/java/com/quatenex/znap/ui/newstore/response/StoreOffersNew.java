/*
 * Gson model for one offer section: background image and colour, category name, icon image,
 * section id and the stores listed under it. Fields are filled from the JSON keys in
 * @SerializedName and read only through getters; a key missing from the JSON leaves its field
 * null.
 */
package com.quatenex.znap.ui.newstore.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreOffersNew {

    @SerializedName("background_image")
    @Expose
    private String bgImage;

    @SerializedName("background_color")
    @Expose
    private String bgColor;

    @SerializedName("category_name")
    @Expose
    private String catName;

    @SerializedName("image_name")
    @Expose
    private String imgName;

    @SerializedName("section_id")
    @Expose
    private String sectionid;

    /**
     * Each entry becomes one item of a row's horizontal store list in StoreOfferListAdapter.
     */
    @SerializedName("store_list")
    @Expose
    private List<StoreListNew> storeListNewList;

    public String getBgImage() {
        return bgImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getCatName() {
        return catName;
    }

    public String getImgName() {
        return imgName;
    }

    public String getSectionid() {
        return sectionid;
    }

    public List<StoreListNew> getStoreListNewList() {
        return storeListNewList;
    }
}
