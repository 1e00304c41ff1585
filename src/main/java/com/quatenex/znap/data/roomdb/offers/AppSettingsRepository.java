/*
 * Gives the app one entry point to the offers database: the constructor builds a Room database
 * file named db_znap, insertHomeOffers copies thirty strings into an OffersEntitites and inserts
 * it on an AsyncTask, deleteAppSettings empties the table the same way, and getAppSettings returns
 * the DAO's LiveData. Writes return before they finish, so callers learn of them only through that
 * LiveData.
 */
package com.quatenex.znap.data.roomdb.offers;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

public class AppSettingsRepository {
    /**
     * Built once per repository; each new AppSettingsRepository opens its own AppDatabase instance
     * on the same file.
     */
    private AppDatabase appDatabase;


    private String DB_NAME = "db_znap";

    public AppSettingsRepository(Context context) {
        appDatabase = Room.databaseBuilder(context,
                AppDatabase.class, DB_NAME).build();

    }

    /**
     * Parameters come in three groups of ten with the same order, first unsuffixed, then with
     * suffix 1, then with suffix 2, each value going to the column of the same name; the id is
     * left at 0 so Room assigns a new one, and every call adds another row rather than replacing
     * the last.
     */
    public void insertHomeOffers(String endDate, String gradAngle, String gradColor1, String gradColor2, String gradStop1, String gradStop2, String startDate, String tabName, String tabOption, String tabVisible
            , String endDate1, String gradAngle1, String gradColor11, String gradColor21, String gradStop11, String gradStop21, String startDate1, String tabName1, String tabOption1, String tabVisible1,
                                 String endDate2, String gradAngle2, String gradColor12, String gradColor22, String gradStop12, String gradStop22, String startDate2, String tabName2, String tabOption2, String tabVisible2) {

        OffersEntitites offersEntitites = new OffersEntitites();
        offersEntitites.setEndDate(endDate);
        offersEntitites.setGradAngle(gradAngle);
        offersEntitites.setGradColor1(gradColor1);
        offersEntitites.setGradColor2(gradColor2);
        offersEntitites.setGradStop1(gradStop1);
        offersEntitites.setGradStop2(gradStop2);
        offersEntitites.setStartDate(startDate);
        offersEntitites.setTabName(tabName);
        offersEntitites.setTabOption(tabOption);
        offersEntitites.setTabVisible(tabVisible);


        offersEntitites.setEndDate1(endDate1);
        offersEntitites.setGradAngle1(gradAngle1);
        offersEntitites.setGradColor11(gradColor11);
        offersEntitites.setGradColor21(gradColor21);
        offersEntitites.setGradStop11(gradStop11);
        offersEntitites.setGradStop21(gradStop21);
        offersEntitites.setStartDate1(startDate1);
        offersEntitites.setTabName1(tabName1);
        offersEntitites.setTabOption1(tabOption1);
        offersEntitites.setTabVisible1(tabVisible1);

        offersEntitites.setEndDate2(endDate2);
        offersEntitites.setGradAngle2(gradAngle2);
        offersEntitites.setGradColor12(gradColor12);
        offersEntitites.setGradColor22(gradColor22);
        offersEntitites.setGradStop12(gradStop12);
        offersEntitites.setGradStop22(gradStop22);
        offersEntitites.setStartDate2(startDate2);
        offersEntitites.setTabName2(tabName2);
        offersEntitites.setTabOption2(tabOption2);
        offersEntitites.setTabVisible2(tabVisible2);

        // Returns at once; the row is written later on a background thread.
        inserTask(offersEntitites);
    }

    private void inserTask(final OffersEntitites offersEntitites) {
        // AsyncTask.execute runs tasks one at a time in submission order, so calling
        // deleteAppSettings and then insertHomeOffers deletes before it inserts.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                appDatabase.appSettingsDAO().insertSettings(offersEntitites);
                return null;
            }
        }.execute();
    }

    /**
     * Removes every row, asynchronously like the insert.
     */
    public void deleteAppSettings() {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {

                appDatabase.appSettingsDAO().deleteAppSettings();
                return null;
            }
        }.execute();
    }

    /**
     * Room runs this query off the main thread while the LiveData has an active observer and
     * delivers each result on the main thread, so it can be called from the UI.
     */
    public LiveData<List<OffersEntitites>> getAppSettings() {
        return appDatabase.appSettingsDAO().fetchAllAppSettings();
    }


    // Builds a loyalty entity from the values; it is not stored anywhere.
    public void insertLoyalties(String endDate, String gradAngle, String gradColor1, String gradColor2, String gradStop1, String gradStop2, String startDate, String tabName, String tabOption, String tabVisible
            ) {

        LoyaltyEnities loyaltyEnities = new LoyaltyEnities();
        loyaltyEnities.setEndDate(endDate);
        loyaltyEnities.setGradAngle(gradAngle);
        loyaltyEnities.setGradColor1(gradColor1);
        loyaltyEnities.setGradColor2(gradColor2);
        loyaltyEnities.setGradStop1(gradStop1);
        loyaltyEnities.setGradStop2(gradStop2);
        loyaltyEnities.setStartDate(startDate);
        loyaltyEnities.setTabName(tabName);
        loyaltyEnities.setTabOption(tabOption);
        loyaltyEnities.setTabVisible(tabVisible);

    }
}
