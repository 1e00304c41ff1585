/*
 * Gson model for the supermarkets section of the home settings, with the same ten string fields as
 * the other sections: start and end dates, the tab option, visibility and name, and gradient
 * colors, stops and angle. Every value is stored as received text, the setters overwrite without
 * checks, and a key absent from the JSON leaves its field null.
 */
package com.quatenex.znap.data.response.appsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSuperMarkets {

    /**
     * Dates are not parsed, so any comparison between them is left to the reader.
     */
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    @Expose
    @SerializedName("tab_option")
    private String tabOption;
    /**
     * Visibility is a string rather than a boolean, and Gson stores a JSON true here as the text
     * true.
     */
    @Expose
    @SerializedName("tab_visible")
    private String tabVisible;
    @Expose
    @SerializedName("tab_name")
    private String tabName;
    /**
     * Colors, stops and angle are plain strings, and a missing one comes back null, so it must be
     * checked before being parsed into a color or number.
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
