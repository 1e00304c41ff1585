/*
 * Gson model of a sections object that groups information entries, specials, profile, banners,
 * home offers and trending data under their JSON keys. Each field is filled only by
 * deserialization and read back through its matching getter, with no setters or derived values.
 */
package com.quatenex.znap.ui.newhome.response.banners;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quatenex.znap.ui.newhome.response.BannersNew;
import com.quatenex.znap.ui.newhome.response.HomeOffersNew;
import com.quatenex.znap.ui.newhome.response.Information;
import com.quatenex.znap.ui.newhome.response.ProfileHome;
import com.quatenex.znap.ui.newhome.response.Specials;
import com.quatenex.znap.ui.newhome.response.trending.Trending;

import java.util.List;

public class Sections {
    @SerializedName("information")
    @Expose
    private List<Information> informationList = null;
    @SerializedName("specials")
    @Expose
    private Specials specials;
    @SerializedName("profile")
    @Expose
    private ProfileHome profileHome;
    @SerializedName("banners")
    @Expose
    private BannersNew banners;
    /**
     * The key home-offers contains a hyphen, which no Java field name can match, so this
     * SerializedName mapping is required for the list to be filled.
     */
    @SerializedName("home-offers")
    @Expose
    private List<HomeOffersNew> homeOffers = null;
    /**
     * Holds the nested brands and stores lists; stays null if the trending key is absent.
     */
    @SerializedName("trending")
    @Expose
    private Trending trending;

    public List<Information> getInformationList() {
        return informationList;
    }

    public Specials getSpecials() {
        return specials;
    }

    public ProfileHome getProfileHome() {
        return profileHome;
    }

    public BannersNew getBanners() {
        return banners;
    }

    public List<HomeOffersNew> getHomeOffers() {
        return homeOffers;
    }

    public Trending getTrending() {
        return trending;
    }
}
