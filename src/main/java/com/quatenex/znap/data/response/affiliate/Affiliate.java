/*
 * Gson model for one affiliate entry. Each of its seven string fields is filled from the JSON key
 * in its annotation, and plain getters and setters let the object also be built or edited in code.
 */
package com.quatenex.znap.data.response.affiliate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Affiliate {
    /**
     * The JSON key is id, but the field and its accessors use the spelling affiiateId, so renaming
     * it means changing every caller of getAffiiateId and setAffiiateId.
     */
    @Expose
    @SerializedName("id")
    private String affiiateId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("offer")
    private String offer;
    @Expose
    @SerializedName("offer_ps")
    private String offerPs;
    /**
     * This key is separate from url above; the two are stored independently and nothing here
     * derives one from the other.
     */
    @Expose
    @SerializedName("affiliate_url")
    private String affiliateUrl;

    public String getAffiiateId() {
        return affiiateId;
    }

    public void setAffiiateId(String affiiateId) {
        this.affiiateId = affiiateId;
    }

    public String getAffiliateUrl() {
        return affiliateUrl;
    }

    public void setAffiliateUrl(String affiliateUrl) {
        this.affiliateUrl = affiliateUrl;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getOfferPs() {
        return offerPs;
    }

    public void setOfferPs(String offerPs) {
        this.offerPs = offerPs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
