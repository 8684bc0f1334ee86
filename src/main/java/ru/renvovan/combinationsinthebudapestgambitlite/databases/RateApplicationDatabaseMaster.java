/*
 * Keeps a single RateApplication record as JSON in RateApplication.json under the databases
 * directory, with Gson converting in both directions. When the directory or the file is missing,
 * loading builds a default record and writes it to disk before returning it, so later loads read
 * that file.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Date;

import ru.renvovan.combinationsinthebudapestgambitlite.models.RateApplication;

public class RateApplicationDatabaseMaster extends DatabaseMaster {

    public RateApplicationDatabaseMaster(Context context) {
        super(context);
    }

    public RateApplication loadRateApplication()
    {
        RateApplication rateApplication;

        if (folderExists(getDatabasesDirectory())) {
            if (fileExists(mRateApplicationDatabaseFilePath)) {
                String rateApplicationDatabaseSerializedData = readStringFromFile(mRateApplicationDatabaseFilePath);
                Gson gson = new Gson();
                rateApplication = gson.fromJson(rateApplicationDatabaseSerializedData, RateApplication.class);
            } else
                rateApplication = loadDefaultRateApplication();
        } else
            rateApplication = loadDefaultRateApplication();

        return rateApplication;
    }

    /**
     * A null argument deletes the stored file, so the next load creates and saves a new default.
     */
    public void saveRateApplication(RateApplication rateApplication)
    {
        if (rateApplication != null) {
            Gson gson = new Gson();
            String rateApplicationDatabaseSerializedData = gson.toJson(rateApplication);
            writeStringToFile(rateApplicationDatabaseSerializedData, mRateApplicationDatabaseFilePath);
        } else
            deleteFileIfExists(mRateApplicationDatabaseFilePath);
    }


    //
    // PRIVATE
    //

    private final String mRateApplicationDatabaseFilePath = pathCombine(getDatabasesDirectory(), "RateApplication.json");

    private RateApplication loadDefaultRateApplication()
    {
        RateApplication rateApplication = new RateApplication();

        rateApplication.setRatePerformed(false);

        long latestTimeToRemindInMillis = new Date().getTime();
        // 14*24*60*60 is computed as an int (1,209,600), and the 1000L factor widens the product
        // to long: 1,209,600,000 ms, which is fourteen days added to the current time.
        Long fourteenDaysInMillis = 14*24*60*60*1000L;
        Long timeToRemindInMillis = latestTimeToRemindInMillis + fourteenDaysInMillis;
        rateApplication.setTimeToRemindInMillis(timeToRemindInMillis);

        // Saving here fixes the reminder time at the first load. Without it, every load would
        // compute a new time fourteen days ahead of that moment.
        saveRateApplication(rateApplication);
        return rateApplication;
    }
}
