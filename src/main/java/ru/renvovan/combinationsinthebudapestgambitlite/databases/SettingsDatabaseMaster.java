/*
 * Loads and saves the Settings object as JSON in Settings.json under the databases directory
 * through Gson. A missing directory, a missing file or a parse exception all yield default
 * settings, and those are written straight back, so an unreadable file is replaced by defaults on
 * that load.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import com.google.gson.Gson;

import ru.renvovan.combinationsinthebudapestgambitlite.models.Settings;

public class SettingsDatabaseMaster extends DatabaseMaster {

    public SettingsDatabaseMaster(Context context) {
        super(context);
    }

    public Settings loadSettings()
    {
        Settings settings;

        if (folderExists(getDatabasesDirectory())) {
            if (fileExists(mSettingsDatabaseFilePath)) {
                String settingsDatabaseSerializedData = readStringFromFile(mSettingsDatabaseFilePath);
                Gson gson = new Gson();
                // Only this parse step is guarded, and any exception it throws is replaced by
                // defaults instead of reaching the caller.
                try {
                    settings = gson.fromJson(settingsDatabaseSerializedData, Settings.class);
                } catch (Exception exception) {
                    settings = loadDefaultSettings();
                }
            } else
                settings = loadDefaultSettings();
        } else
            settings = loadDefaultSettings();

        return settings;
    }

    public void saveSettings(Settings settings)
    {
        // Null deletes the file, so the next loadSettings call builds and saves defaults again.
        if (settings != null) {
            Gson gson = new Gson();
            String settingsDatabaseSerializedData = gson.toJson(settings);
            writeStringToFile(settingsDatabaseSerializedData, mSettingsDatabaseFilePath);
        } else
            deleteFileIfExists(mSettingsDatabaseFilePath);
    }


    //
    // PRIVATE
    //

    private final String mSettingsDatabaseFilePath = pathCombine(getDatabasesDirectory(), "Settings.json");

    private Settings loadDefaultSettings()
    {
        // All three flags below start false.
        Settings settings = new Settings();

        settings.setMarkVerticalsAndHorizontals(false);
        settings.setEnableSoundOfMoves(false);
        settings.setIndicatePreviousMoveOfGame(false);

        saveSettings(settings);
        return settings;
    }
}
