package com.quatenex.znap.data.roomdb.offers;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "LoyaltySettings")
public class LoyaltyEnities implements Serializable {

    /**
     * With autoGenerate, an id of 0 counts as unset, so inserting a fresh instance gets a new id
     * from SQLite; an instance given a nonzero id through setId is inserted with that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Column names differ from field names; renaming a field leaves the schema alone, but changing
     * a name here changes the table.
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

    @ColumnInfo(name = "start_date")
    private String startDate;

    @ColumnInfo(name = "tab_name")
    private String tabName;

    @ColumnInfo(name = "tab_option")
    private String tabOption;

    /**
     * Stored as text, not a boolean; no parsing happens in this class.
     */
    @ColumnInfo(name = "tab_visible")
    private String tabVisible;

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
}
