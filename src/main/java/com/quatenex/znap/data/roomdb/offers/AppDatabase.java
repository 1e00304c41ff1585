package com.quatenex.znap.data.roomdb.offers;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

/**
 * Room database "db_znap" holding the cached home-offer settings; AppDatabase_Impl is its
 * generated implementation.
 */
@Database(entities = {OffersEntitites.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AppSettingsDAO appSettingsDAO();
}
