/*
 * Owns the SQLite file znap_db through SQLiteOpenHelper and keeps settings in tbl_app_settings,
 * one AppSettings per row. Android calls onCreate when the file is first opened and onUpgrade when
 * DATABASE_VERSION is higher than the stored version; both leave the table that onCreate builds.
 * addSettings writes an object's ten home values as a new row, getAppSettings reads every row back
 * by column position, getSettingsCount counts rows, and deleteAppSetting empties the table.
 * Nothing limits the table to one row, so a caller that wants only one current row has to delete
 * before adding.
 */
package com.quatenex.znap.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {


    /**
     * Raising this number makes onUpgrade run on existing installs, which drops the table and
     * every stored row.
     */
    private static final int DATABASE_VERSION = 1;


    private static final String DATABASE_NAME = "znap_db";


    private static final String TABLE_APP_SETTINGS = "tbl_app_settings";


    private static final String KEY_ID = "id";

    private static final String HOME_END_DATE = "home_end_date";
    private static final String HOME_GRADIENT_ANGLE = "home_gradient_angle";
    private static final String HOME_GRADIENT_COLOR1 = "home_gradient_color1";
    private static final String HOME_GRADIENT_COLOR2 = "home_gradient_color2";
    private static final String HOME_GRADIENT_STOP1 = "home_gradient_stop1";
    private static final String HOME_GRADIENT_STOP2 = "home_gradient_stop2";
    private static final String HOME_START_DATE = "home_start_date";
    private static final String HOME_TAB_NAME = "home_tab_name";
    private static final String HOME_TAB_OPTION = "home_tab_option";
    private static final String HOME_TAB_VISIBLE = "home_tab_visible";

    private static final String SUPER_END_DATE = "super_end_date";
    private static final String SUPER_GRADIENT_ANGLE = "super_gradient_angle";
    private static final String SUPER_GRADIENT_COLOR1 = "super_gradient_color1";
    private static final String SUPER_GRADIENT_COLOR2 = "super_gradient_color2";
    private static final String SUPER_GRADIENT_STOP1 = "super_gradient_stop1";
    private static final String SUPER_GRADIENT_STOP2 = "super_gradient_stop2";
    private static final String SUPER_START_DATE = "super_start_date";
    private static final String SUPER_TAB_NAME = "super_tab_name";
    private static final String SUPER_TAB_OPTION = "super_tab_option";
    private static final String SUPER_TAB_VISIBLE = "super_tab_visible";

    private static final String ONLINE_END_DATE = "online_end_date";
    private static final String ONLINE_GRADIENT_ANGLE = "online_gradient_angle";
    private static final String ONLINE_GRADIENT_COLOR1 = "online_gradient_color1";
    private static final String ONLINE_GRADIENT_COLOR2 = "online_gradient_color2";
    private static final String ONLINE_GRADIENT_STOP1 = "online_gradient_stop1";
    private static final String ONLINE_GRADIENT_STOP2 = "online_gradient_stop2";
    private static final String ONLINE_START_DATE = "online_start_date";
    private static final String ONLINE_TAB_NAME = "online_tab_name";
    private static final String ONLINE_TAB_OPTION = "online_tab_option";
    private static final String ONLINE_TAB_VISIBLE = "online_tab_visible";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // getAppSettings reads columns by index, so it depends on this order. id is index 0 and
        // home_end_date through home_tab_visible are 1 to 10, so inserting or moving a column here
        // shifts every later read.
        String CREATE_DATA_TABLE = "CREATE TABLE " + TABLE_APP_SETTINGS + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                HOME_END_DATE + " TEXT," +
                HOME_GRADIENT_ANGLE + " TEXT," +
                HOME_GRADIENT_COLOR1 + " TEXT," +
                HOME_GRADIENT_COLOR2 + " TEXT," +
                HOME_GRADIENT_STOP1 + " TEXT," +
                HOME_GRADIENT_STOP2 + " TEXT," +
                HOME_START_DATE + " TEXT," +
                HOME_TAB_NAME + " TEXT," +
                HOME_TAB_OPTION + " TEXT," +
                HOME_TAB_VISIBLE + " TEXT)";

        db.execSQL(CREATE_DATA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The table is dropped, not migrated, so an upgrade loses all rows. IF EXISTS keeps the
        // statement from failing when the table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_SETTINGS);

        onCreate(db);
    }

    // Adding new settings
    public void addSettings(AppSettings data) {
        // Each call adds a new row with the next AUTOINCREMENT id and keeps existing rows. Two
        // calls without deleteAppSetting in between leave two rows, and getAppSettings returns
        // both.
        SQLiteDatabase db = this.getWritableDatabase();

        // A null getter result is stored as SQL NULL. SQLiteDatabase.insert reports a failed write
        // by returning -1 rather than throwing, so this method returns normally either way.
        ContentValues values = new ContentValues();
        values.put(HOME_END_DATE, data.getHome_endDate());
        values.put(HOME_GRADIENT_ANGLE, data.getHome_gradAngle());
        values.put(HOME_GRADIENT_COLOR1, data.getHome_gradColor1());
        values.put(HOME_GRADIENT_COLOR2, data.getHome_gradColor2());
        values.put(HOME_GRADIENT_STOP1, data.getHome_gradStop1());
        values.put(HOME_GRADIENT_STOP2, data.getHome_gradStop2());
        values.put(HOME_START_DATE, data.getHome_startDate());
        values.put(HOME_TAB_NAME, data.getHome_tabname());
        values.put(HOME_TAB_OPTION, data.getHome_tabOption());
        values.put(HOME_TAB_VISIBLE, data.getHome_tabVisible());

        // Inserting Row
        db.insert(TABLE_APP_SETTINGS, null, values);
        db.close();
    }

    // Getting all settings
    public List<AppSettings> getAppSettings() {
        List<AppSettings> settingsList = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_APP_SETTINGS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // On an empty table moveToFirst returns false, so the loop is skipped and the method
            // returns an empty list, never null.
            do {
                AppSettings settings = new AppSettings();
                // Columns are read by position, not by name. Index 0 (id) is skipped, so each
                // object's id stays 0; index 1 is home_end_date, and cursor.getString(7), for
                // example, is home_start_date.
                settings.setHome_endDate(cursor.getString(1));
                settings.setHome_gradAngle(cursor.getString(2));
                settings.setHome_gradColor1(cursor.getString(3));
                settings.setHome_gradColor2(cursor.getString(4));
                settings.setHome_gradStop1(cursor.getString(5));
                settings.setHome_gradStop2(cursor.getString(6));
                settings.setHome_startDate(cursor.getString(7));
                settings.setHome_tabname(cursor.getString(8));
                settings.setHome_tabOption(cursor.getString(9));
                settings.setHome_tabVisible(cursor.getString(10));

                settingsList.add(settings);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return settingsList;
    }


    // Getting settings count
    public int getSettingsCount() {
        // Counts by loading every row into a cursor and taking its size, so an empty table gives
        // 0.
        String countQuery = "SELECT  * FROM " + TABLE_APP_SETTINGS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


    // Deleting all settings
    public void deleteAppSetting() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row, but with AUTOINCREMENT SQLite keeps the last issued id. The next
        // addSettings therefore continues the numbering instead of starting again at 1.
        db.execSQL("DELETE FROM " + TABLE_APP_SETTINGS);
        db.close();
    }


}
