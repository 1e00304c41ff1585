/*
 * Plain in-memory holder for three parallel sets of tab settings, prefixed home, super and online,
 * plus an int id. Each set holds ten Strings: start and end dates, a gradient angle, two colors,
 * two stops, and a tab name, option and visibility value. It has no annotations and no logic
 * beyond assignments and reads. DatabaseHandler builds instances with the no-argument constructor,
 * fills only the home set from a cursor, and addSettings reads only the home set back out. As a
 * result, super, online and id values set here never reach its table.
 */
package com.quatenex.znap.helper;

public class AppSettings {

    /**
     * DatabaseHandler never assigns this, so every object it returns keeps the default 0 whatever
     * id the row has in the database.
     */
    private int id;

    /**
     * The super set's fields are split: super_endDate is here and the other nine come after its
     * accessors. All of them start null and stay null until a setter is called, because neither
     * constructor touches them.
     */
    private String super_endDate;

    public String getSuper_endDate() {
        return super_endDate;
    }

    public void setSuper_endDate(String super_endDate) {
        this.super_endDate = super_endDate;
    }

    public String getSuper_gradAngle() {
        return super_gradAngle;
    }

    public void setSuper_gradAngle(String super_gradAngle) {
        this.super_gradAngle = super_gradAngle;
    }

    public String getSuper_gradColor1() {
        return super_gradColor1;
    }

    public void setSuper_gradColor1(String super_gradColor1) {
        this.super_gradColor1 = super_gradColor1;
    }

    public String getSuper_gradColor2() {
        return super_gradColor2;
    }

    public void setSuper_gradColor2(String super_gradColor2) {
        this.super_gradColor2 = super_gradColor2;
    }

    public String getSuper_gradStop1() {
        return super_gradStop1;
    }

    public void setSuper_gradStop1(String super_gradStop1) {
        this.super_gradStop1 = super_gradStop1;
    }

    public String getSuper_gradStop2() {
        return super_gradStop2;
    }

    public void setSuper_gradStop2(String super_gradStop2) {
        this.super_gradStop2 = super_gradStop2;
    }

    public String getSuper_startDate() {
        return super_startDate;
    }

    public void setSuper_startDate(String super_startDate) {
        this.super_startDate = super_startDate;
    }

    public String getSuper_tabname() {
        return super_tabname;
    }

    public void setSuper_tabname(String super_tabname) {
        this.super_tabname = super_tabname;
    }

    public String getSuper_tabOption() {
        return super_tabOption;
    }

    public void setSuper_tabOption(String super_tabOption) {
        this.super_tabOption = super_tabOption;
    }

    public String getSuper_tabVisible() {
        return super_tabVisible;
    }

    public void setSuper_tabVisible(String super_tabVisible) {
        this.super_tabVisible = super_tabVisible;
    }

    private String super_gradAngle;
    private String super_gradColor1;
    private String super_gradColor2;
    private String super_gradStop1;
    private String super_gradStop2;
    private String super_startDate;
    private String super_tabname;
    private String super_tabOption;
    private String super_tabVisible;

    /**
     * The online accessors follow the same pattern as the super ones. Like them, they have no
     * matching column in DatabaseHandler's table, so values set here live only in memory.
     */
    public String getOnline_endDate() {
        return online_endDate;
    }

    public void setOnline_endDate(String online_endDate) {
        this.online_endDate = online_endDate;
    }

    public String getOnline_gradAngle() {
        return online_gradAngle;
    }

    public void setOnline_gradAngle(String online_gradAngle) {
        this.online_gradAngle = online_gradAngle;
    }

    public String getOnline_gradColor1() {
        return online_gradColor1;
    }

    public void setOnline_gradColor1(String online_gradColor1) {
        this.online_gradColor1 = online_gradColor1;
    }

    public String getOnline_gradColor2() {
        return online_gradColor2;
    }

    public void setOnline_gradColor2(String online_gradColor2) {
        this.online_gradColor2 = online_gradColor2;
    }

    public String getOnline_gradStop1() {
        return online_gradStop1;
    }

    public void setOnline_gradStop1(String online_gradStop1) {
        this.online_gradStop1 = online_gradStop1;
    }

    public String getOnline_gradStop2() {
        return online_gradStop2;
    }

    public void setOnline_gradStop2(String online_gradStop2) {
        this.online_gradStop2 = online_gradStop2;
    }

    public String getOnline_startDate() {
        return online_startDate;
    }

    public void setOnline_startDate(String online_startDate) {
        this.online_startDate = online_startDate;
    }

    public String getOnline_tabname() {
        return online_tabname;
    }

    public void setOnline_tabname(String online_tabname) {
        this.online_tabname = online_tabname;
    }

    public String getOnline_tabOption() {
        return online_tabOption;
    }

    public void setOnline_tabOption(String online_tabOption) {
        this.online_tabOption = online_tabOption;
    }

    public String getOnline_tabVisible() {
        return online_tabVisible;
    }

    public void setOnline_tabVisible(String online_tabVisible) {
        this.online_tabVisible = online_tabVisible;
    }

    private String online_endDate;
    private String online_gradAngle;
    private String online_gradColor1;
    private String online_gradColor2;
    private String online_gradStop1;
    private String online_gradStop2;
    private String online_startDate;
    private String online_tabname;
    private String online_tabOption;
    private String online_tabVisible;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * DatabaseHandler.getAppSettings uses this constructor, then sets the ten home values one at a
     * time from the cursor. Until then every String field is null and id is 0.
     */
    public AppSettings() {
    }

    /**
     * Fills only the home set; super and online stay null and id stays 0. All ten parameters are
     * Strings, so the compiler cannot catch swapped arguments. The order is not start then end:
     * endDate is first and startDate is seventh, as in new AppSettings(end, angle, c1, c2, s1, s2,
     * start, name, option, visible).
     */
    public AppSettings(String home_endDate, String home_gradAngle, String home_gradColor1, String home_gradColor2, String home_gradStop1, String home_gradStop2, String home_startDate, String home_tabname, String home_tabOption, String home_tabVisible) {
        this.home_endDate = home_endDate;
        this.home_gradAngle = home_gradAngle;
        this.home_gradColor1 = home_gradColor1;
        this.home_gradColor2 = home_gradColor2;
        this.home_gradStop1 = home_gradStop1;
        this.home_gradStop2 = home_gradStop2;
        this.home_startDate = home_startDate;
        this.home_tabname = home_tabname;
        this.home_tabOption = home_tabOption;
        this.home_tabVisible = home_tabVisible;
    }

    public String getHome_endDate() {
        return home_endDate;
    }

    public void setHome_endDate(String home_endDate) {
        this.home_endDate = home_endDate;
    }

    public String getHome_gradAngle() {
        return home_gradAngle;
    }

    public void setHome_gradAngle(String home_gradAngle) {
        this.home_gradAngle = home_gradAngle;
    }

    public String getHome_gradColor1() {
        return home_gradColor1;
    }

    public void setHome_gradColor1(String home_gradColor1) {
        this.home_gradColor1 = home_gradColor1;
    }

    public String getHome_gradColor2() {
        return home_gradColor2;
    }

    public void setHome_gradColor2(String home_gradColor2) {
        this.home_gradColor2 = home_gradColor2;
    }

    public String getHome_gradStop1() {
        return home_gradStop1;
    }

    public void setHome_gradStop1(String home_gradStop1) {
        this.home_gradStop1 = home_gradStop1;
    }

    public String getHome_gradStop2() {
        return home_gradStop2;
    }

    public void setHome_gradStop2(String home_gradStop2) {
        this.home_gradStop2 = home_gradStop2;
    }

    public String getHome_startDate() {
        return home_startDate;
    }

    public void setHome_startDate(String home_startDate) {
        this.home_startDate = home_startDate;
    }

    /**
     * Spelled tabname with a lower-case n in all three sets, unlike tabName in the Room offers
     * entity, so code copying values between the two types has to pair these accessors by hand.
     */
    public String getHome_tabname() {
        return home_tabname;
    }

    public void setHome_tabname(String home_tabname) {
        this.home_tabname = home_tabname;
    }

    public String getHome_tabOption() {
        return home_tabOption;
    }

    public void setHome_tabOption(String home_tabOption) {
        this.home_tabOption = home_tabOption;
    }

    public String getHome_tabVisible() {
        return home_tabVisible;
    }

    public void setHome_tabVisible(String home_tabVisible) {
        this.home_tabVisible = home_tabVisible;
    }

    /**
     * These ten are the only fields DatabaseHandler stores and loads. In this order they map to
     * columns 1 to 10 of tbl_app_settings: endDate to column 1, startDate to column 7, tabVisible
     * to column 10.
     */
    private String home_endDate;
    private String home_gradAngle;
    private String home_gradColor1;
    private String home_gradColor2;
    private String home_gradStop1;
    private String home_gradStop2;
    private String home_startDate;
    private String home_tabname;
    private String home_tabOption;
    private String home_tabVisible;

}
