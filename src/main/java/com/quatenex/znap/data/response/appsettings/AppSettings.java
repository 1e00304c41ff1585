/*
 * Gson model for app settings that groups four home sections, each a nested object with the same
 * set of date, tab and gradient fields. A section missing from the JSON stays null, so callers
 * check it before reading.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettings {
    @Expose
    @SerializedName("home-loyalty")
    private HomeLoyalty homeLoyalty;
    @Expose
    @SerializedName("home-offers")
    private HomeOffers homeOffers;
    @Expose
    @SerializedName("home-online")
    private HomeOnline homeOnline;
    @Expose
    @SerializedName("home-supermarkets")
    private HomeSuperMarkets homeSupermarkets;

    public HomeLoyalty getHomeLoyalty() {
        return homeLoyalty;
    }

    public void setHomeLoyalty(HomeLoyalty homeLoyalty) {
        this.homeLoyalty = homeLoyalty;
    }

    public HomeOffers getHomeOffers() {
        return homeOffers;
    }

    public void setHomeOffers(HomeOffers homeOffers) {
        this.homeOffers = homeOffers;
    }

    public HomeOnline getHomeOnline() {
        return homeOnline;
    }

    public void setHomeOnline(HomeOnline homeOnline) {
        this.homeOnline = homeOnline;
    }

    public HomeSuperMarkets getHomeSupermarkets() {
        return homeSupermarkets;
    }

    public void setHomeSupermarkets(HomeSuperMarkets homeSupermarkets) {
        this.homeSupermarkets = homeSupermarkets;
    }
}
