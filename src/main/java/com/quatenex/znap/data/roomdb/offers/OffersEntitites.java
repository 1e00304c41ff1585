package com.quatenex.znap.data.roomdb.offers;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * The table name differs from the class name, so any raw query against this entity must name
 * OffersSettings. Serializable lets a loaded row be written with Java serialization, for example
 * into a Bundle.
 */
@Entity(tableName = "OffersSettings")
public class OffersEntitites implements Serializable {

    /**
     * With autoGenerate, Room treats an id of 0 as unset on insert, so a freshly built object gets
     * a new row id from the database, while a nonzero id set by hand is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Group 1 begins here. Its column names are the unsuffixed names with 1 appended, and they
     * match the field names.
     */
    @ColumnInfo(name = "start_date1")
    private String startDate1;

    @ColumnInfo(name = "end_date1")
    private String endDate1;

    @ColumnInfo(name = "gradient_angle1")
    private String gradAngle1;

    /**
     * For gradient colors and stops the group digit comes after the color or stop index.
     * gradient_color_11 is color 1 of group 1 and gradient_color_21 is color 2 of group 1, so the
     * two digits are not the numbers eleven or twenty-one.
     */
    @ColumnInfo(name = "gradient_color_11")
    private String gradColor11;

    @ColumnInfo(name = "gradient_color_21")
    private String gradColor21;

    @ColumnInfo(name = "gradient_stop_11")
    private String gradStop11;

    @ColumnInfo(name = "gradient_stop_21")
    private String gradStop21;

    @ColumnInfo(name = "tab_name1")
    private String tabName1;

    @ColumnInfo(name = "tab_option1")
    private String tabOption1;

    @ColumnInfo(name = "tab_visible1")
    private String tabVisible1;

    /**
     * Group 2 repeats group 1's ten columns with the digit 2. For example, gradient_stop_22 is
     * stop 2 of group 2.
     */
    @ColumnInfo(name = "start_date2")
    private String startDate2;

    @ColumnInfo(name = "end_date2")
    private String endDate2;

    @ColumnInfo(name = "gradient_angle2")
    private String gradAngle2;

    @ColumnInfo(name = "gradient_color_12")
    private String gradColor12;

    @ColumnInfo(name = "gradient_color_22")
    private String gradColor22;

    @ColumnInfo(name = "gradient_stop_12")
    private String gradStop12;

    @ColumnInfo(name = "gradient_stop_22")
    private String gradStop22;

    @ColumnInfo(name = "tab_name2")
    private String tabName2;

    @ColumnInfo(name = "tab_option2")
    private String tabOption2;

    @ColumnInfo(name = "tab_visible2")
    private String tabVisible2;

    /**
     * Accessors are grouped by suffix, not listed in field order. Each one only reads or assigns
     * its field, with no validation or default, so a column never written stays null.
     */
    public String getEndDate2() {
        return endDate2;
    }

    public void setEndDate2(String endDate2) {
        this.endDate2 = endDate2;
    }

    public String getGradAngle2() {
        return gradAngle2;
    }

    public void setGradAngle2(String gradAngle2) {
        this.gradAngle2 = gradAngle2;
    }

    public String getGradColor12() {
        return gradColor12;
    }

    public void setGradColor12(String gradColor12) {
        this.gradColor12 = gradColor12;
    }

    public String getGradColor22() {
        return gradColor22;
    }

    public void setGradColor22(String gradColor22) {
        this.gradColor22 = gradColor22;
    }

    public String getGradStop12() {
        return gradStop12;
    }

    public void setGradStop12(String gradStop12) {
        this.gradStop12 = gradStop12;
    }

    public String getGradStop22() {
        return gradStop22;
    }

    public void setGradStop22(String gradStop22) {
        this.gradStop22 = gradStop22;
    }

    public String getStartDate2() {
        return startDate2;
    }

    public void setStartDate2(String startDate2) {
        this.startDate2 = startDate2;
    }

    public String getTabName2() {
        return tabName2;
    }

    public void setTabName2(String tabName2) {
        this.tabName2 = tabName2;
    }

    public String getTabOption2() {
        return tabOption2;
    }

    public void setTabOption2(String tabOption2) {
        this.tabOption2 = tabOption2;
    }

    public String getTabVisible2() {
        return tabVisible2;
    }

    public void setTabVisible2(String tabVisible2) {
        this.tabVisible2 = tabVisible2;
    }

    public String getEndDate1() {
        return endDate1;
    }

    public void setEndDate1(String endDate1) {
        this.endDate1 = endDate1;
    }

    public String getGradAngle1() {
        return gradAngle1;
    }

    public void setGradAngle1(String gradAngle1) {
        this.gradAngle1 = gradAngle1;
    }

    public String getGradColor11() {
        return gradColor11;
    }

    public void setGradColor11(String gradColor11) {
        this.gradColor11 = gradColor11;
    }

    public String getGradColor21() {
        return gradColor21;
    }

    public void setGradColor21(String gradColor21) {
        this.gradColor21 = gradColor21;
    }

    public String getGradStop11() {
        return gradStop11;
    }

    public void setGradStop11(String gradStop11) {
        this.gradStop11 = gradStop11;
    }

    public String getGradStop21() {
        return gradStop21;
    }

    public void setGradStop21(String gradStop21) {
        this.gradStop21 = gradStop21;
    }

    public String getStartDate1() {
        return startDate1;
    }

    public void setStartDate1(String startDate1) {
        this.startDate1 = startDate1;
    }

    public String getTabName1() {
        return tabName1;
    }

    public void setTabName1(String tabName1) {
        this.tabName1 = tabName1;
    }

    public String getTabOption1() {
        return tabOption1;
    }

    public void setTabOption1(String tabOption1) {
        this.tabOption1 = tabOption1;
    }

    public String getTabVisible1() {
        return tabVisible1;
    }

    public void setTabVisible1(String tabVisible1) {
        this.tabVisible1 = tabVisible1;
    }

    /**
     * The unsuffixed group is declared after the group 1 and 2 accessors and continues further
     * down. Room maps columns by their annotations, not by where a field sits in the class.
     */
    @ColumnInfo(name = "end_date")
    private String endDate;

    @ColumnInfo(name = "gradient_angle")
    private String gradAngle;

    @ColumnInfo(name = "gradient_color_1")
    private String gradColor1;

    @ColumnInfo(name = "gradient_color_2")
    private String gradColor2;

    @ColumnInfo(name = "gradient_stop_1")
    private String gradStop1;

    @ColumnInfo(name = "gradient_stop_2")
    private String gradStop2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getGradAngle() {
        return gradAngle;
    }

    public void setGradAngle(String gradAngle) {
        this.gradAngle = gradAngle;
    }

    public String getGradColor1() {
        return gradColor1;
    }

    public void setGradColor1(String gradColor1) {
        this.gradColor1 = gradColor1;
    }

    public String getGradColor2() {
        return gradColor2;
    }

    public void setGradColor2(String gradColor2) {
        this.gradColor2 = gradColor2;
    }

    public String getGradStop1() {
        return gradStop1;
    }

    public void setGradStop1(String gradStop1) {
        this.gradStop1 = gradStop1;
    }

    public String getGradStop2() {
        return gradStop2;
    }

    public void setGradStop2(String gradStop2) {
        this.gradStop2 = gradStop2;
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

    /**
     * startDate and the three tab fields complete the unsuffixed group. The getters above still
     * compile because Java fields may be declared after the methods that use them.
     */
    @ColumnInfo(name = "start_date")
    private String startDate;

    @ColumnInfo(name = "tab_name")
    private String tabName;

    @ColumnInfo(name = "tab_option")
    private String tabOption;

    @ColumnInfo(name = "tab_visible")
    private String tabVisible;
}
