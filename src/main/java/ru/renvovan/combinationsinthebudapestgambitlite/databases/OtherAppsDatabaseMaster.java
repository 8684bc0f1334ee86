/*
 * Records which other apps have been announced, as a JSON list of string ids in the databases
 * directory, and picks an app to announce. retrieveAppToAnnounce reads the stored ids through
 * loadAnnouncedAppsIds and returns an OtherApp only if its id is absent and the current time is
 * inside a window after a fixed release time. saveAnnouncedAppId adds an id, so later calls skip
 * that app.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.models.AnnouncedAppsIds;
import ru.renvovan.combinationsinthebudapestgambitlite.models.OtherApp;

public class OtherAppsDatabaseMaster extends DatabaseMaster {
    /**
     * Path to the file with {@link ArrayList} of {@link String} ids of {@link OtherApp}s
     * that have already been announced.
     */
    private final String mAnnouncedAppsIdsDatabaseFilePath;

    public OtherAppsDatabaseMaster(Context context) {
        super(context);
        mAnnouncedAppsIdsDatabaseFilePath = pathCombine(getDatabasesDirectory(),
                "AnnouncedAppsIds.json");
    }

    /**
     * Returns an empty list if the file is missing or Gson parses its contents to null. Otherwise
     * it returns the parsed list, which saveAnnouncedAppId then appends to.
     */
    protected List<String> loadAnnouncedAppsIds() {
        List<String> announcedAppsIds = new ArrayList<>();
        if (fileExists(mAnnouncedAppsIdsDatabaseFilePath)) {
            Gson gson = new Gson();
            AnnouncedAppsIds root = gson.fromJson(readStringFromFile(mAnnouncedAppsIdsDatabaseFilePath), AnnouncedAppsIds.class);
            if (root != null) {
                announcedAppsIds = root.getIds();
            }
        }
        return announcedAppsIds;
    }

    /**
     * Adds the id only if it is absent, so duplicates never reach the file. It then sorts the ids
     * and rewrites the whole file; an id already present leaves the file untouched.
     */
    public void saveAnnouncedAppId(String announcedAppId) {
        List<String> announcedAppsIds = loadAnnouncedAppsIds();
        if (!announcedAppsIds.contains(announcedAppId)) {
            announcedAppsIds.add(announcedAppId);

            // keep the stored ids sorted
            Collections.sort(announcedAppsIds);

            AnnouncedAppsIds root = new AnnouncedAppsIds(announcedAppsIds);
            Gson gson = new Gson();
            String resultJson = gson.toJson(root);
            writeStringToFile(resultJson, mAnnouncedAppsIdsDatabaseFilePath);
        }
    }

    /**
     * Returns null once the id is saved or the window has passed.
     */
    public OtherApp retrieveAppToAnnounce() {
        List<String> announcedOtherApps = loadAnnouncedAppsIds();

        if (!announcedOtherApps.contains("Scottish_Gambit_App")) {
            Long releaseTime = new GregorianCalendar(2021, 3, 24, 20, 0).getTimeInMillis();
            // Both values are epoch milliseconds, so the limit is 14 × 24 × 3600 × 1000 =
            // 1,209,600,000. A current time before the release gives a negative difference, which
            // also passes the check.
            Long newInstallationTime = Calendar.getInstance().getTimeInMillis();
            // announce only within 14 days after the release time
            if (newInstallationTime - releaseTime < 1209600000L) {
                return new OtherApp("Scottish_Gambit_App",
                        mContext.getString(R.string.scottish_gambit),
                        R.mipmap.scottish_gambit_app,
                        releaseTime,
                        "market://details?id=ru.renvovan.scottishgambitlite");
            }
        }

        return null;
    }
}
