/*
 * Implements AppDatabase on Room's runtime: the open helper built here creates the OffersSettings
 * table and Room's master table on a fresh file, checks the live schema after a migration, and
 * hands each opened database to the invalidation tracker so LiveData queries on OffersSettings
 * refresh after writes. clearAllTables empties that table and compacts the file, and
 * appSettingsDAO lazily creates one DAO shared by all callers.
 */
package com.quatenex.znap.data.roomdb.offers;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked locking in appSettingsDAO publishes a fully built DAO to other
   * threads; null until first requested.
   */
  private volatile AppSettingsDAO _appSettingsDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper calls createAllTables on a fresh file, validateMigration
    // after migrating to this version, and onOpen on every open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An autoincrement id plus thirty nullable TEXT columns in three groups of ten; the later
        // groups append 1 or 2 to the first group's names, so gradient_color_1 becomes
        // gradient_color_11 and gradient_color_12.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OffersSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end_date` TEXT, `gradient_angle` TEXT, `gradient_color_1` TEXT, `gradient_color_2` TEXT, `gradient_stop_1` TEXT, `gradient_stop_2` TEXT, `start_date` TEXT, `tab_name` TEXT, `tab_option` TEXT, `tab_visible` TEXT, `end_date1` TEXT, `gradient_angle1` TEXT, `gradient_color_11` TEXT, `gradient_color_21` TEXT, `gradient_stop_11` TEXT, `gradient_stop_21` TEXT, `start_date1` TEXT, `tab_name1` TEXT, `tab_option1` TEXT, `tab_visible1` TEXT, `end_date2` TEXT, `gradient_angle2` TEXT, `gradient_color_12` TEXT, `gradient_color_22` TEXT, `gradient_stop_12` TEXT, `gradient_stop_22` TEXT, `start_date2` TEXT, `tab_name2` TEXT, `tab_option2` TEXT, `tab_visible2` TEXT)");
        // Room's own bookkeeping table; the single row with id 42 holds the schema identity hash
        // that RoomOpenHelper compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8250a57165d6dc9876f23257be35fe61\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table; room_master_table stays, and createAllTables later rewrites
        // its row with INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `OffersSettings`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were added on the builder; otherwise each is
        // notified in list order.
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker set up before callbacks run, so a callback that
        // queries finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if(mCallbacks != null) {
          for(int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema: capacity 31 matches the column count, and each Column gives name, type,
        // not-null flag and primary key position, so only id is NOT NULL with key position 1; the
        // rest are nullable with position 0.
        final HashMap<String, TableInfo.Column> _columnsOffersSettings = new HashMap<String, TableInfo.Column>(31);
        _columnsOffersSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOffersSettings.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_angle", new TableInfo.Column("gradient_angle", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_1", new TableInfo.Column("gradient_color_1", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_2", new TableInfo.Column("gradient_color_2", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_1", new TableInfo.Column("gradient_stop_1", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_2", new TableInfo.Column("gradient_stop_2", "TEXT", false, 0));
        _columnsOffersSettings.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_name", new TableInfo.Column("tab_name", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_option", new TableInfo.Column("tab_option", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_visible", new TableInfo.Column("tab_visible", "TEXT", false, 0));
        _columnsOffersSettings.put("end_date1", new TableInfo.Column("end_date1", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_angle1", new TableInfo.Column("gradient_angle1", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_11", new TableInfo.Column("gradient_color_11", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_21", new TableInfo.Column("gradient_color_21", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_11", new TableInfo.Column("gradient_stop_11", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_21", new TableInfo.Column("gradient_stop_21", "TEXT", false, 0));
        _columnsOffersSettings.put("start_date1", new TableInfo.Column("start_date1", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_name1", new TableInfo.Column("tab_name1", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_option1", new TableInfo.Column("tab_option1", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_visible1", new TableInfo.Column("tab_visible1", "TEXT", false, 0));
        _columnsOffersSettings.put("end_date2", new TableInfo.Column("end_date2", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_angle2", new TableInfo.Column("gradient_angle2", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_12", new TableInfo.Column("gradient_color_12", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_color_22", new TableInfo.Column("gradient_color_22", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_12", new TableInfo.Column("gradient_stop_12", "TEXT", false, 0));
        _columnsOffersSettings.put("gradient_stop_22", new TableInfo.Column("gradient_stop_22", "TEXT", false, 0));
        _columnsOffersSettings.put("start_date2", new TableInfo.Column("start_date2", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_name2", new TableInfo.Column("tab_name2", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_option2", new TableInfo.Column("tab_option2", "TEXT", false, 0));
        _columnsOffersSettings.put("tab_visible2", new TableInfo.Column("tab_visible2", "TEXT", false, 0));
        // The expected table has no foreign keys or indices, so adding either to the live table
        // fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffersSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffersSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffersSettings = new TableInfo("OffersSettings", _columnsOffersSettings, _foreignKeysOffersSettings, _indicesOffersSettings);
        // Reads the live table's schema; any difference, such as a missing column or changed type,
        // throws with both schemas printed.
        final TableInfo _existingOffersSettings = TableInfo.read(_db, "OffersSettings");
        if (! _infoOffersSettings.equals(_existingOffersSettings)) {
          throw new IllegalStateException("Migration didn't properly handle OffersSettings(com.quatenex.znap.data.roomdb.offers.OffersEntitites).\n"
                  + " Expected:\n" + _infoOffersSettings + "\n"
                  + " Found:\n" + _existingOffersSettings);
        }
      }
    }, "8250a57165d6dc9876f23257be35fe61", "0fd4b08a827c7fa904894d5c10ebfd8b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only OffersSettings is watched, so observers of fetchAllAppSettings hear of writes to that
    // table.
    return new InvalidationTracker(this, "OffersSettings");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main thread queries, since the delete
    // and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful runs only if the delete succeeds; otherwise endTransaction in
      // finally rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OffersSettings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint moves write-ahead log pages into the main file before VACUUM rebuilds
      // it; VACUUM is skipped while an outer transaction is open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppSettingsDAO appSettingsDAO() {
    // Fast path reads the volatile field unlocked; on a miss, the lock and second null check make
    // racing threads share one AppSettingsDAO_Impl.
    if (_appSettingsDAO != null) {
      return _appSettingsDAO;
    } else {
      synchronized(this) {
        if(_appSettingsDAO == null) {
          _appSettingsDAO = new AppSettingsDAO_Impl(this);
        }
        return _appSettingsDAO;
      }
    }
  }
}
