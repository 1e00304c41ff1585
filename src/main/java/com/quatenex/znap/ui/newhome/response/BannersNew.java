/*
 * Gson model for the banner groups of the home response. The top_banners, bottom_banners and
 * ad_banners JSON arrays are read into three lists, which are exposed through read-only getters.
 */
package com.quatenex.znap.ui.newhome.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.banners.AdBanner;
import com.quatenex.znap.ui.newhome.response.banners.BottomBanner;
import com.quatenex.znap.ui.newhome.response.banners.TopBanner;

import java.util.List;

public class BannersNew
{
    /**
     * Starts as null and stays null when the key is missing from the JSON, so callers get null
     * rather than an empty list; the same holds for the other two lists.
     */
    @SerializedName("top_banners")
    @Expose
    private List<TopBanner> topBanners = null;

    @SerializedName("bottom_banners")
    @Expose
    private List<BottomBanner> bottomBanners = null;

    @SerializedName("ad_banners")
    @Expose
    private List<AdBanner> adBanners = null;

    public List<AdBanner> getAdBanners() {
        return adBanners;
    }

    public List<BottomBanner> getBottomBanners() {
        return bottomBanners;
    }

    public List<TopBanner> getTopBanners() {
        return topBanners;
    }
}
