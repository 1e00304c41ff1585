/*
 * Gson model for the offers section of the home settings, with the same ten string fields as the
 * other home sections: dates, the tab option, visibility and name, and gradient colors, stops and
 * angle. Values are held as received text, and each getter returns null for a key the JSON left
 * out.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeOffers {
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    private String endDate;
    @Expose
    @SerializedName("tab_option")
    private String tabOption;
    /**
     * Visibility is kept as text, so callers compare strings rather than test a boolean.
     */
    @Expose
    @SerializedName("tab_visible")
    private String tabVisible;
    @Expose
    @SerializedName("tab_name")
    private String tabName;
    /**
     * Gradient colors, stops and angle are unparsed strings, and converting them is left to the
     * caller.
     */
    @Expose
    @SerializedName("gradient_color_1")
    private String gradientColor1;
    @Expose
    @SerializedName("gradient_color_2")
    private String gradientColor2;
    @Expose
    @SerializedName("gradient_stop_1")
    private String gradientStop1;
    @Expose
    @SerializedName("gradient_stop_2")
    private String gradientStop2;
    @Expose
    @SerializedName("gradient_angle")
    private String gradientAngle;

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGradientAngle() {
        return gradientAngle;
    }

    public void setGradientAngle(String gradientAngle) {
        this.gradientAngle = gradientAngle;
    }

    public String getGradientColor1() {
        return gradientColor1;
    }

    public void setGradientColor1(String gradientColor1) {
        this.gradientColor1 = gradientColor1;
    }

    public String getGradientColor2() {
        return gradientColor2;
    }

    public void setGradientColor2(String gradientColor2) {
        this.gradientColor2 = gradientColor2;
    }

    public String getGradientStop1() {
        return gradientStop1;
    }

    public void setGradientStop1(String gradientStop1) {
        this.gradientStop1 = gradientStop1;
    }

    public String getGradientStop2() {
        return gradientStop2;
    }

    public void setGradientStop2(String gradientStop2) {
        this.gradientStop2 = gradientStop2;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabOption() {
        return tabOption;
    }

    public void setTabOption(String tabOption) {
        this.tabOption = tabOption;
    }

    public String getTabVisible() {
        return tabVisible;
    }

    public void setTabVisible(String tabVisible) {
        this.tabVisible = tabVisible;
    }

}
