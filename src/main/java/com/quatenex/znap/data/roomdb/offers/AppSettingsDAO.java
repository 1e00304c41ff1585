/*
 * Declares Room queries over OffersSettings: the LiveData read re-runs whenever the table changes,
 * the List read runs on the caller's thread, insert adds a row, update matches rows by primary key
 * id, and delete empties the table.
 */
package com.quatenex.znap.data.roomdb.offers;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface AppSettingsDAO {

    @Query("SELECT * FROM OffersSettings")
    LiveData<List<OffersEntitites>> fetchAllAppSettings();

    @Query("SELECT * FROM OffersSettings")
    List<OffersEntitites> fetchAllSettings();


    @Insert
    void insertSettings(OffersEntitites appSettingsEntity);

    @Update
    void updateSettings(OffersEntitites appSettingsEntity);

    @Query("DELETE FROM OffersSettings")
    void deleteAppSettings();

}
