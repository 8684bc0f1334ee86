/*
 * Checks three stores kept as files in the databases directory under Robolectric: settings, the
 * resolved exercise ids and announced app ids, and the rate reminder. Several assertions build a
 * second master to show that a value was saved to disk and is not only held in memory. The tests
 * expect the files to be absent at the start of each test.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

import ru.renvovan.combinationsinthebudapestgambitlite.models.RateApplication;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Settings;

@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void settingsStartAsStoredDefaultsAndACorruptFileFallsBackToThem() {
        SettingsDatabaseMaster master = new SettingsDatabaseMaster(mContext);
        String file = master.pathCombine(master.getDatabasesDirectory(), "Settings.json");
        assertFalse(master.fileExists(file));
        // The first load writes the defaults to the file, with all three flags false.
        Settings settings = master.loadSettings();
        assertFalse(settings.isMarkVerticalsAndHorizontals() || settings.isEnableSoundOfMoves() || settings.isIndicatePreviousMoveOfGame());
        assertTrue(master.fileExists(file));

        settings.setEnableSoundOfMoves(true);
        master.saveSettings(settings);
        // A new master reads true, so saveSettings wrote the value to the file.
        assertTrue(new SettingsDatabaseMaster(mContext).loadSettings().isEnableSoundOfMoves());

        master.writeStringToFile("{not json", file);
        // Text that cannot be parsed gives the defaults instead of an error.
        assertFalse(master.loadSettings().isEnableSoundOfMoves());
        // The default settings are also written back over the bad text. The stored JSON uses the
        // field name as its key, so renaming that field changes the file format.
        assertTrue(master.readStringFromFile(file).contains("mEnableSoundOfMoves\":false"));

        master.saveSettings(null);
        // Saving null deletes the settings file.
        assertFalse(master.fileExists(file));
    }

    @Test
    public void resolvedAndAnnouncedIdsAreKeptSortedWithoutRepeats() {
        ExercisesMaster exercises = new ExercisesMaster(mContext);
        for (long id : new long[]{5, 3, 5, 9}) {
            // The id 5 is saved twice but stored only once.
            exercises.saveResolvedExerciseId(id);
        }
        // The ids come back in ascending order, whatever order they were saved in.
        assertEquals(Arrays.asList(3L, 5L, 9L), exercises.loadResolvedExercisesIds());
        assertEquals(3, exercises.loadNumberOfResolvedExercises());
        // None of the "d5" exercises counts as resolved, so none of the ids 3, 5 and 9 belongs to
        // that variation.
        assertTrue(exercises.loadExercises("d5").stream().noneMatch(exercise -> exercise.isResolved()));

        OtherAppsDatabaseMaster apps = new OtherAppsDatabaseMaster(mContext);
        for (String id : new String[]{"b", "a", "b"}) {
            apps.saveAnnouncedAppId(id);
        }
        // The app ids come back sorted, with the repeated "b" kept once.
        assertEquals(Arrays.asList("a", "b"), apps.loadAnnouncedAppsIds());
        // The one app to announce was released in April 2021 and is announced for 14 days only.
        assertNull(apps.retrieveAppToAnnounce());
    }

    @Test
    public void theRateReminderIsFixedFourteenDaysAfterTheFirstLoad() {
        // The time is taken before the master exists, which bounds the reminder from below.
        long before = new Date().getTime();
        RateApplicationDatabaseMaster master = new RateApplicationDatabaseMaster(mContext);
        RateApplication first = master.loadRateApplication();
        assertFalse(first.isRatePerformed());
        // Fourteen days in milliseconds: 14 × 86,400,000 = 1,209,600,000.
        long fourteenDays = 14L * 24 * 60 * 60 * 1000;
        assertTrue(first.getTimeToRemindInMillis() >= before + fourteenDays);
        assertTrue(first.getTimeToRemindInMillis() <= new Date().getTime() + fourteenDays);
        // A second master reads the same time, so the reminder is stored on first load and not
        // computed again.
        assertEquals(first.getTimeToRemindInMillis(), new RateApplicationDatabaseMaster(mContext).loadRateApplication().getTimeToRemindInMillis());
    }
}
