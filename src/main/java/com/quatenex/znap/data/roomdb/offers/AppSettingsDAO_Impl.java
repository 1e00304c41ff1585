/*
 * Implements AppSettingsDAO over a Room database for the OffersSettings table. Each row of that
 * table holds an id plus three parallel groups of ten string-valued columns. The constructor
 * builds three reusable statement holders: an insert adapter, an update adapter keyed by id and a
 * shared delete-all statement. The three write methods each run one of these inside a database
 * transaction. Both reads issue SELECT * and map every cursor row by column name into a new
 * OffersEntitites. fetchAllSettings does this once on the caller's thread, while
 * fetchAllAppSettings returns a LiveData that repeats the mapping whenever Room's invalidation
 * tracker reports a change to OffersSettings.
 */
package com.quatenex.znap.data.roomdb.offers;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AppSettingsDAO_Impl implements AppSettingsDAO {
    /**
     * Database handle shared by every adapter and query in this class. All transactions and
     * cursors go through it, so its invalidation tracker sees the writes made here.
     */
    private final RoomDatabase __db;
    /**
     * Builds and binds the 31-column INSERT for one entity; it is created once in the constructor
     * and reused by every insertSettings call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfOffersEntitites;
    /**
     * Runs the UPDATE keyed by id. It binds 32 arguments because the id appears both in the SET
     * list and in the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfOffersEntitites;
    /**
     * Compiled DELETE with no arguments. Callers must acquire it and then release it back after
     * use, which deleteAppSettings does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAppSettings;

    /**
     * Only stores the database and builds the statement holders. Each holder compiles its SQL when
     * a statement is first acquired, so a column list that does not match the table shows up on
     * the first write, not here.
     */
    public AppSettingsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Pairs the INSERT text with its bind code; the adapter keeps one compiled statement and
        // rebinds it for each entity.
        this.__insertionAdapterOfOffersEntitites = new EntityInsertionAdapter<OffersEntitites>(__db) {
            // With INSERT OR ABORT, a row that breaks a constraint such as a duplicate key makes
            // SQLite abort the statement and raise an error, which propagates out of
            // insertSettings and rolls back its transaction. nullif(?, 0) turns an id of 0 into
            // NULL, so an entity whose id was left at 0 is stored with a NULL id and the column's
            // own key rules decide the stored value.
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `OffersSettings`(`id`,`end_date`,`gradient_angle`,`gradient_color_1`,`gradient_color_2`,`gradient_stop_1`,`gradient_stop_2`,`start_date`,`tab_name`,`tab_option`,`tab_visible`,`end_date1`,`gradient_angle1`,`gradient_color_11`,`gradient_color_21`,`gradient_stop_11`,`gradient_stop_21`,`start_date1`,`tab_name1`,`tab_option1`,`tab_visible1`,`end_date2`,`gradient_angle2`,`gradient_color_12`,`gradient_color_22`,`gradient_stop_12`,`gradient_stop_22`,`start_date2`,`tab_name2`,`tab_option2`,`tab_visible2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 31 placeholders in the exact order of the column list above. Every column
            // is bound as a string, so moving a column in the SQL without moving its bind call
            // would write values into the wrong columns without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, OffersEntitites value) {
                // The id is bound as a long. The nullif in the SQL then maps 0 to NULL, so a fresh
                // entity with id 0 is inserted without an explicit key.
                stmt.bindLong(1, value.getId());
                // A missing string is bound as SQL NULL because bindString does not accept null.
                // An empty string, by contrast, is stored as an empty string.
                if (value.getEndDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEndDate());
                }
                if (value.getGradAngle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGradAngle());
                }
                if (value.getGradColor1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGradColor1());
                }
                if (value.getGradColor2() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGradColor2());
                }
                if (value.getGradStop1() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGradStop1());
                }
                if (value.getGradStop2() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGradStop2());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartDate());
                }
                if (value.getTabName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTabName());
                }
                if (value.getTabOption() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTabOption());
                }
                if (value.getTabVisible() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTabVisible());
                }
                // Positions 12 to 21 hold the second group, whose column names end in 1. Its ten
                // fields repeat the first group's layout in the same order.
                if (value.getEndDate1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEndDate1());
                }
                if (value.getGradAngle1() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGradAngle1());
                }
                if (value.getGradColor11() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGradColor11());
                }
                if (value.getGradColor21() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGradColor21());
                }
                if (value.getGradStop11() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGradStop11());
                }
                if (value.getGradStop21() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getGradStop21());
                }
                if (value.getStartDate1() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStartDate1());
                }
                if (value.getTabName1() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTabName1());
                }
                if (value.getTabOption1() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTabOption1());
                }
                if (value.getTabVisible1() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTabVisible1());
                }
                // Positions 22 to 31 hold the third group, whose names end in 2, again in the same
                // ten-field order.
                if (value.getEndDate2() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getEndDate2());
                }
                if (value.getGradAngle2() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getGradAngle2());
                }
                if (value.getGradColor12() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getGradColor12());
                }
                if (value.getGradColor22() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGradColor22());
                }
                if (value.getGradStop12() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getGradStop12());
                }
                if (value.getGradStop22() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getGradStop22());
                }
                if (value.getStartDate2() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getStartDate2());
                }
                if (value.getTabName2() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTabName2());
                }
                if (value.getTabOption2() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getTabOption2());
                }
                if (value.getTabVisible2() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTabVisible2());
                }
            }
        };
        // Reuses one compiled UPDATE statement and rebinds it for each entity passed to
        // updateSettings.
        this.__updateAdapterOfOffersEntitites = new EntityDeletionOrUpdateAdapter<OffersEntitites>(__db) {
            // UPDATE OR ABORT overwrites every column of the row whose id matches, including the
            // id itself with the same value. If no row has that id, nothing changes and no error
            // is raised; a constraint failure aborts the statement and leaves the caller's
            // transaction uncommitted.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `OffersSettings` SET `id` = ?,`end_date` = ?,`gradient_angle` = ?,`gradient_color_1` = ?,`gradient_color_2` = ?,`gradient_stop_1` = ?,`gradient_stop_2` = ?,`start_date` = ?,`tab_name` = ?,`tab_option` = ?,`tab_visible` = ?,`end_date1` = ?,`gradient_angle1` = ?,`gradient_color_11` = ?,`gradient_color_21` = ?,`gradient_stop_11` = ?,`gradient_stop_21` = ?,`start_date1` = ?,`tab_name1` = ?,`tab_option1` = ?,`tab_visible1` = ?,`end_date2` = ?,`gradient_angle2` = ?,`gradient_color_12` = ?,`gradient_color_22` = ?,`gradient_stop_12` = ?,`gradient_stop_22` = ?,`start_date2` = ?,`tab_name2` = ?,`tab_option2` = ?,`tab_visible2` = ? WHERE `id` = ?";
            }

            // Binds positions 1 to 31 exactly as the insert adapter does, so both bind bodies must
            // stay in step with each other and with both column lists. Unlike the insert, an id of
            // 0 is bound as 0 here, so it only matches a row whose stored id is 0.
            @Override
            public void bind(SupportSQLiteStatement stmt, OffersEntitites value) {
                stmt.bindLong(1, value.getId());
                if (value.getEndDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEndDate());
                }
                if (value.getGradAngle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getGradAngle());
                }
                if (value.getGradColor1() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGradColor1());
                }
                if (value.getGradColor2() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getGradColor2());
                }
                if (value.getGradStop1() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getGradStop1());
                }
                if (value.getGradStop2() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getGradStop2());
                }
                if (value.getStartDate() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStartDate());
                }
                if (value.getTabName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTabName());
                }
                if (value.getTabOption() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTabOption());
                }
                if (value.getTabVisible() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTabVisible());
                }
                if (value.getEndDate1() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEndDate1());
                }
                if (value.getGradAngle1() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getGradAngle1());
                }
                if (value.getGradColor11() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGradColor11());
                }
                if (value.getGradColor21() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getGradColor21());
                }
                if (value.getGradStop11() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getGradStop11());
                }
                if (value.getGradStop21() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getGradStop21());
                }
                if (value.getStartDate1() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getStartDate1());
                }
                if (value.getTabName1() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTabName1());
                }
                if (value.getTabOption1() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTabOption1());
                }
                if (value.getTabVisible1() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTabVisible1());
                }
                if (value.getEndDate2() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getEndDate2());
                }
                if (value.getGradAngle2() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getGradAngle2());
                }
                if (value.getGradColor12() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getGradColor12());
                }
                if (value.getGradColor22() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getGradColor22());
                }
                if (value.getGradStop12() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getGradStop12());
                }
                if (value.getGradStop22() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getGradStop22());
                }
                if (value.getStartDate2() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getStartDate2());
                }
                if (value.getTabName2() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTabName2());
                }
                if (value.getTabOption2() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getTabOption2());
                }
                if (value.getTabVisible2() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getTabVisible2());
                }
                // This is the argument for WHERE id = ?. For an entity with id 7, row 7 is
                // rewritten, and SET id = 7 leaves its key unchanged.
                stmt.bindLong(32, value.getId());
            }
        };
        // DELETE with no WHERE clause removes every row of OffersSettings; on an empty table it
        // simply affects zero rows.
        this.__preparedStmtOfDeleteAppSettings = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM OffersSettings";
                return _query;
            }
        };
    }

    /**
     * Inserts one entity inside its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the write
     * back before the exception reaches the caller.
     */
    @Override
    public void insertSettings(OffersEntitites offersentitites) {
        this.__db.beginTransaction();
        try {
            // The insert call binds and executes the shared statement and returns nothing, so the
            // caller never learns which id the new row received.
            this.__insertionAdapterOfOffersEntitites.insert(offersentitites);
            this.__db.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the write succeeded. Without this step the
            // transaction would stay open on this thread for later calls.
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the stored row that has the argument's id. It runs in its own transaction and
     * follows the same commit-or-roll-back pattern as insertSettings.
     */
    @Override
    public void updateSettings(OffersEntitites offersentitites) {
        this.__db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. Its changed-row count is ignored, so an
            // id with no stored row leaves the table unchanged and the caller is not told.
            this.__updateAdapterOfOffersEntitites.handle(offersentitites);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Empties the whole OffersSettings table in one transaction.
     */
    @Override
    public void deleteAppSettings() {
        // The statement is acquired before the transaction begins, and its matching release is the
        // last step of the finally block, so it is returned even when the delete throws. If it
        // were never released, later acquire calls would have to compile new statements.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAppSettings.acquire();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, which is not used; on a
            // table of 3 rows it returns 3 and leaves none.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release comes after endTransaction, so the statement is handed back only once the
            // transaction has been closed.
            this.__preparedStmtOfDeleteAppSettings.release(_stmt);
        }
    }

    /**
     * Returns a LiveData holding the full contents of OffersSettings, which is recomputed after
     * the table changes. No query runs until the LiveData becomes active.
     */
    @Override
    public LiveData<List<OffersEntitites>> fetchAllAppSettings() {
        final String _sql = "SELECT * FROM OffersSettings";
        // One pooled query object with zero bind arguments is acquired here and reused by every
        // recomputation. For that reason it is released only in finalize, not after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData runs compute on a background executor and posts the returned list to
        // the LiveData. Calling invalidate makes it run compute again while observers are active.
        return new ComputableLiveData<List<OffersEntitites>>() {
            // Created on the first compute and kept for the life of this object. Holding it in a
            // field is what keeps it reachable, because the tracker only keeps a weak reference to
            // it.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<OffersEntitites> compute() {
                // The null check limits registration to the first run, so repeated recomputations
                // do not add duplicate observers.
                if (_observer == null) {
                    // Watches only the OffersSettings table; writes to any other table do not
                    // trigger a reload.
                    _observer = new InvalidationTracker.Observer("OffersSettings") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the cached list stale and schedules compute again, which
                            // re-reads the whole table rather than just the changed row.
                            invalidate();
                        }
                    };
                    // A weak observer lets the tracker drop it once this LiveData is no longer
                    // referenced, so an abandoned LiveData does not keep receiving table
                    // notifications.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Each run opens a new cursor over all rows; the mapping that follows is the same
                // as in fetchAllSettings.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column indices are looked up by name once per query rather than once per
                    // row. getColumnIndexOrThrow throws if a name is absent, so a table missing
                    // any of the 31 columns fails here instead of reading shifted data.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
                    final int _cursorIndexOfGradAngle = _cursor.getColumnIndexOrThrow("gradient_angle");
                    final int _cursorIndexOfGradColor1 = _cursor.getColumnIndexOrThrow("gradient_color_1");
                    final int _cursorIndexOfGradColor2 = _cursor.getColumnIndexOrThrow("gradient_color_2");
                    final int _cursorIndexOfGradStop1 = _cursor.getColumnIndexOrThrow("gradient_stop_1");
                    final int _cursorIndexOfGradStop2 = _cursor.getColumnIndexOrThrow("gradient_stop_2");
                    final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
                    final int _cursorIndexOfTabName = _cursor.getColumnIndexOrThrow("tab_name");
                    final int _cursorIndexOfTabOption = _cursor.getColumnIndexOrThrow("tab_option");
                    final int _cursorIndexOfTabVisible = _cursor.getColumnIndexOrThrow("tab_visible");
                    final int _cursorIndexOfEndDate1 = _cursor.getColumnIndexOrThrow("end_date1");
                    final int _cursorIndexOfGradAngle1 = _cursor.getColumnIndexOrThrow("gradient_angle1");
                    final int _cursorIndexOfGradColor11 = _cursor.getColumnIndexOrThrow("gradient_color_11");
                    final int _cursorIndexOfGradColor21 = _cursor.getColumnIndexOrThrow("gradient_color_21");
                    final int _cursorIndexOfGradStop11 = _cursor.getColumnIndexOrThrow("gradient_stop_11");
                    final int _cursorIndexOfGradStop21 = _cursor.getColumnIndexOrThrow("gradient_stop_21");
                    final int _cursorIndexOfStartDate1 = _cursor.getColumnIndexOrThrow("start_date1");
                    final int _cursorIndexOfTabName1 = _cursor.getColumnIndexOrThrow("tab_name1");
                    final int _cursorIndexOfTabOption1 = _cursor.getColumnIndexOrThrow("tab_option1");
                    final int _cursorIndexOfTabVisible1 = _cursor.getColumnIndexOrThrow("tab_visible1");
                    final int _cursorIndexOfEndDate2 = _cursor.getColumnIndexOrThrow("end_date2");
                    final int _cursorIndexOfGradAngle2 = _cursor.getColumnIndexOrThrow("gradient_angle2");
                    final int _cursorIndexOfGradColor12 = _cursor.getColumnIndexOrThrow("gradient_color_12");
                    final int _cursorIndexOfGradColor22 = _cursor.getColumnIndexOrThrow("gradient_color_22");
                    final int _cursorIndexOfGradStop12 = _cursor.getColumnIndexOrThrow("gradient_stop_12");
                    final int _cursorIndexOfGradStop22 = _cursor.getColumnIndexOrThrow("gradient_stop_22");
                    final int _cursorIndexOfStartDate2 = _cursor.getColumnIndexOrThrow("start_date2");
                    final int _cursorIndexOfTabName2 = _cursor.getColumnIndexOrThrow("tab_name2");
                    final int _cursorIndexOfTabOption2 = _cursor.getColumnIndexOrThrow("tab_option2");
                    final int _cursorIndexOfTabVisible2 = _cursor.getColumnIndexOrThrow("tab_visible2");
                    // Presized to the row count. On an empty table the loop never runs, and an
                    // empty list, not null, is posted.
                    final List<OffersEntitites> _result = new ArrayList<OffersEntitites>(_cursor.getCount());
                    // Each row becomes a new entity filled field by field; nothing is cached
                    // between rows or between runs.
                    while (_cursor.moveToNext()) {
                        final OffersEntitites _item;
                        _item = new OffersEntitites();
                        // getInt reads the key, and getString returns null for SQL NULL cells. A
                        // field that was bound as NULL on insert therefore reads back as null
                        // rather than an empty string.
                        _item.setId(_cursor.getInt(_cursorIndexOfId));
                        _item.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
                        _item.setGradAngle(_cursor.getString(_cursorIndexOfGradAngle));
                        _item.setGradColor1(_cursor.getString(_cursorIndexOfGradColor1));
                        _item.setGradColor2(_cursor.getString(_cursorIndexOfGradColor2));
                        _item.setGradStop1(_cursor.getString(_cursorIndexOfGradStop1));
                        _item.setGradStop2(_cursor.getString(_cursorIndexOfGradStop2));
                        _item.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
                        _item.setTabName(_cursor.getString(_cursorIndexOfTabName));
                        _item.setTabOption(_cursor.getString(_cursorIndexOfTabOption));
                        _item.setTabVisible(_cursor.getString(_cursorIndexOfTabVisible));
                        _item.setEndDate1(_cursor.getString(_cursorIndexOfEndDate1));
                        _item.setGradAngle1(_cursor.getString(_cursorIndexOfGradAngle1));
                        _item.setGradColor11(_cursor.getString(_cursorIndexOfGradColor11));
                        _item.setGradColor21(_cursor.getString(_cursorIndexOfGradColor21));
                        _item.setGradStop11(_cursor.getString(_cursorIndexOfGradStop11));
                        _item.setGradStop21(_cursor.getString(_cursorIndexOfGradStop21));
                        _item.setStartDate1(_cursor.getString(_cursorIndexOfStartDate1));
                        _item.setTabName1(_cursor.getString(_cursorIndexOfTabName1));
                        _item.setTabOption1(_cursor.getString(_cursorIndexOfTabOption1));
                        _item.setTabVisible1(_cursor.getString(_cursorIndexOfTabVisible1));
                        _item.setEndDate2(_cursor.getString(_cursorIndexOfEndDate2));
                        _item.setGradAngle2(_cursor.getString(_cursorIndexOfGradAngle2));
                        _item.setGradColor12(_cursor.getString(_cursorIndexOfGradColor12));
                        _item.setGradColor22(_cursor.getString(_cursorIndexOfGradColor22));
                        _item.setGradStop12(_cursor.getString(_cursorIndexOfGradStop12));
                        _item.setGradStop22(_cursor.getString(_cursorIndexOfGradStop22));
                        _item.setStartDate2(_cursor.getString(_cursorIndexOfStartDate2));
                        _item.setTabName2(_cursor.getString(_cursorIndexOfTabName2));
                        _item.setTabOption2(_cursor.getString(_cursorIndexOfTabOption2));
                        _item.setTabVisible2(_cursor.getString(_cursorIndexOfTabVisible2));
                        _result.add(_item);
                    }
                    // The list returned here is what ComputableLiveData posts to observers; each
                    // run builds a new list with new entities.
                    return _result;
                } finally {
                    // The cursor is closed after every run, even when mapping throws, while
                    // _statement stays open for the next run.
                    _cursor.close();
                }
            }

            // Ties the return of the pooled query to garbage collection of this
            // ComputableLiveData, because compute may still need it at any time before then.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Reads every row of OffersSettings synchronously on the calling thread and returns a fresh
     * list with no change tracking. Later writes are not reflected in the returned objects.
     */
    @Override
    public List<OffersEntitites> fetchAllSettings() {
        final String _sql = "SELECT * FROM OffersSettings";
        // Unlike the LiveData version, the pooled query is acquired on each call and released in
        // the finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Uses the same name-based index lookup as fetchAllAppSettings, so both methods must
            // be changed together if a column is added or renamed.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end_date");
            final int _cursorIndexOfGradAngle = _cursor.getColumnIndexOrThrow("gradient_angle");
            final int _cursorIndexOfGradColor1 = _cursor.getColumnIndexOrThrow("gradient_color_1");
            final int _cursorIndexOfGradColor2 = _cursor.getColumnIndexOrThrow("gradient_color_2");
            final int _cursorIndexOfGradStop1 = _cursor.getColumnIndexOrThrow("gradient_stop_1");
            final int _cursorIndexOfGradStop2 = _cursor.getColumnIndexOrThrow("gradient_stop_2");
            final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
            final int _cursorIndexOfTabName = _cursor.getColumnIndexOrThrow("tab_name");
            final int _cursorIndexOfTabOption = _cursor.getColumnIndexOrThrow("tab_option");
            final int _cursorIndexOfTabVisible = _cursor.getColumnIndexOrThrow("tab_visible");
            final int _cursorIndexOfEndDate1 = _cursor.getColumnIndexOrThrow("end_date1");
            final int _cursorIndexOfGradAngle1 = _cursor.getColumnIndexOrThrow("gradient_angle1");
            final int _cursorIndexOfGradColor11 = _cursor.getColumnIndexOrThrow("gradient_color_11");
            final int _cursorIndexOfGradColor21 = _cursor.getColumnIndexOrThrow("gradient_color_21");
            final int _cursorIndexOfGradStop11 = _cursor.getColumnIndexOrThrow("gradient_stop_11");
            final int _cursorIndexOfGradStop21 = _cursor.getColumnIndexOrThrow("gradient_stop_21");
            final int _cursorIndexOfStartDate1 = _cursor.getColumnIndexOrThrow("start_date1");
            final int _cursorIndexOfTabName1 = _cursor.getColumnIndexOrThrow("tab_name1");
            final int _cursorIndexOfTabOption1 = _cursor.getColumnIndexOrThrow("tab_option1");
            final int _cursorIndexOfTabVisible1 = _cursor.getColumnIndexOrThrow("tab_visible1");
            final int _cursorIndexOfEndDate2 = _cursor.getColumnIndexOrThrow("end_date2");
            final int _cursorIndexOfGradAngle2 = _cursor.getColumnIndexOrThrow("gradient_angle2");
            final int _cursorIndexOfGradColor12 = _cursor.getColumnIndexOrThrow("gradient_color_12");
            final int _cursorIndexOfGradColor22 = _cursor.getColumnIndexOrThrow("gradient_color_22");
            final int _cursorIndexOfGradStop12 = _cursor.getColumnIndexOrThrow("gradient_stop_12");
            final int _cursorIndexOfGradStop22 = _cursor.getColumnIndexOrThrow("gradient_stop_22");
            final int _cursorIndexOfStartDate2 = _cursor.getColumnIndexOrThrow("start_date2");
            final int _cursorIndexOfTabName2 = _cursor.getColumnIndexOrThrow("tab_name2");
            final int _cursorIndexOfTabOption2 = _cursor.getColumnIndexOrThrow("tab_option2");
            final int _cursorIndexOfTabVisible2 = _cursor.getColumnIndexOrThrow("tab_visible2");
            // Capacity comes from the row count, so an empty table yields an empty list.
            final List<OffersEntitites> _result = new ArrayList<OffersEntitites>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final OffersEntitites _item;
                _item = new OffersEntitites();
                // The setters receive the same values as in fetchAllAppSettings, so both read
                // paths produce equal entities for the same row.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _item.setEndDate(_cursor.getString(_cursorIndexOfEndDate));
                _item.setGradAngle(_cursor.getString(_cursorIndexOfGradAngle));
                _item.setGradColor1(_cursor.getString(_cursorIndexOfGradColor1));
                _item.setGradColor2(_cursor.getString(_cursorIndexOfGradColor2));
                _item.setGradStop1(_cursor.getString(_cursorIndexOfGradStop1));
                _item.setGradStop2(_cursor.getString(_cursorIndexOfGradStop2));
                _item.setStartDate(_cursor.getString(_cursorIndexOfStartDate));
                _item.setTabName(_cursor.getString(_cursorIndexOfTabName));
                _item.setTabOption(_cursor.getString(_cursorIndexOfTabOption));
                _item.setTabVisible(_cursor.getString(_cursorIndexOfTabVisible));
                _item.setEndDate1(_cursor.getString(_cursorIndexOfEndDate1));
                _item.setGradAngle1(_cursor.getString(_cursorIndexOfGradAngle1));
                _item.setGradColor11(_cursor.getString(_cursorIndexOfGradColor11));
                _item.setGradColor21(_cursor.getString(_cursorIndexOfGradColor21));
                _item.setGradStop11(_cursor.getString(_cursorIndexOfGradStop11));
                _item.setGradStop21(_cursor.getString(_cursorIndexOfGradStop21));
                _item.setStartDate1(_cursor.getString(_cursorIndexOfStartDate1));
                _item.setTabName1(_cursor.getString(_cursorIndexOfTabName1));
                _item.setTabOption1(_cursor.getString(_cursorIndexOfTabOption1));
                _item.setTabVisible1(_cursor.getString(_cursorIndexOfTabVisible1));
                _item.setEndDate2(_cursor.getString(_cursorIndexOfEndDate2));
                _item.setGradAngle2(_cursor.getString(_cursorIndexOfGradAngle2));
                _item.setGradColor12(_cursor.getString(_cursorIndexOfGradColor12));
                _item.setGradColor22(_cursor.getString(_cursorIndexOfGradColor22));
                _item.setGradStop12(_cursor.getString(_cursorIndexOfGradStop12));
                _item.setGradStop22(_cursor.getString(_cursorIndexOfGradStop22));
                _item.setStartDate2(_cursor.getString(_cursorIndexOfStartDate2));
                _item.setTabName2(_cursor.getString(_cursorIndexOfTabName2));
                _item.setTabOption2(_cursor.getString(_cursorIndexOfTabOption2));
                _item.setTabVisible2(_cursor.getString(_cursorIndexOfTabVisible2));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, so the pooled object is
            // returned only after nothing reads through it. Both steps run even if the mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
