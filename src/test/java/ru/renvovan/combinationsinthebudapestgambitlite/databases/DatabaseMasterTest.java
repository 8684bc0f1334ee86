/*
 * Tests DatabaseMaster's file and folder helpers inside the app's databases directory under
 * Robolectric. The first test pins the rules for reading and writing: an array is stored one item
 * per line, readStringFromFile gives the first line, an empty array writes nothing, and a missing
 * file reads as empty. The second test builds a folder holding a file and a subfolder, then checks
 * listing and the exact scope of each delete method. It ends by removing the databases directory
 * itself. JUnit makes a new instance for each test, so each test gets its own DatabaseMaster and
 * directory path.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMasterTest {
    private final DatabaseMaster mMaster = new DatabaseMaster(RuntimeEnvironment.getApplication());
    private final String mDirectory = mMaster.getDatabasesDirectory();

    @Test
    public void filesAreWrittenWholeAndReadBack() {
        // The directory already exists before anything is written to it.
        assertTrue(mMaster.folderExists(mDirectory));
        String file = mMaster.pathCombine(mDirectory, "lines.txt");
        mMaster.writeMassivToFile(new String[]{"a", "b"}, file);
        assertArrayEquals(new String[]{"a", "b"}, mMaster.readMassivFromFile(file));
        // Only the first line comes back, "a", not the whole file.
        assertEquals("a", mMaster.readStringFromFile(file));
        // An empty array leaves the file as it was; a string replaces it.
        mMaster.writeMassivToFile(new String[]{}, file);
        assertArrayEquals(new String[]{"a", "b"}, mMaster.readMassivFromFile(file));
        mMaster.writeStringToFile("c", file);
        assertArrayEquals(new String[]{"c"}, mMaster.readMassivFromFile(file));

        String missing = mMaster.pathCombine(mDirectory, "missing.txt");
        // A file that does not exist reads as a zero-length array and as "", rather than failing.
        assertEquals(0, mMaster.readMassivFromFile(missing).length);
        assertEquals("", mMaster.readStringFromFile(missing));
        mMaster.writeMassivToFile(new String[]{}, missing);
        // Writing an empty array does not create the file.
        assertFalse(mMaster.fileExists(missing));
    }

    @Test
    public void foldersAreListedAndDeletedByTheirRules() {
        String folder = mMaster.createFolderIfNotExistsString(mDirectory, "folder");
        String inner = mMaster.createFolderIfNotExistsString(folder, "inner");
        mMaster.writeStringToFile("x", mMaster.pathCombine(folder, "one.txt"));
        mMaster.writeStringToFile("y", mMaster.pathCombine(inner, "two.txt"));
        // The listing is not recursive and holds files only, so "inner" and its "two.txt" are left
        // out. The names method gives bare names; the paths method gives them joined with
        // pathCombine.
        assertEquals(Collections.singletonList("one.txt"), mMaster.listOfFilesNamesInFolder(folder));
        assertEquals(Collections.singletonList(mMaster.pathCombine(folder, "one.txt")), mMaster.listOfFilesPathsInFolder(folder));
        // A folder that does not exist lists as empty.
        assertTrue(mMaster.listOfFilesNamesInFolder(mMaster.pathCombine(folder, "none")).isEmpty());

        // A folder that still holds entries is not removed, and the call returns false.
        assertFalse(mMaster.deleteEmptyFolderIfExists(folder));
        mMaster.deleteAllFilesInsideFolder(folder);
        assertFalse(mMaster.fileExists(folder, "one.txt"));
        // Only the folder's own files go; the file inside "inner" stays.
        assertTrue(mMaster.fileExists(inner, "two.txt"));
        mMaster.deleteAllFoldersInsideFolder(folder);
        // Subfolders are removed together with their contents, since "inner" still held "two.txt".
        assertFalse(mMaster.folderExists(folder, "inner"));
        // The folder is empty now, so the overload that takes a parent and a name removes it and
        // returns true.
        assertTrue(mMaster.deleteEmptyFolderIfExists(mDirectory, "folder"));

        // The overload that takes one argument accepts a full path and returns it.
        folder = mMaster.createFolderIfNotExistsString(mMaster.pathCombine(mDirectory, "again"));
        mMaster.createFolderIfNotExistsString(folder, "inner");
        mMaster.writeStringToFile("x", mMaster.pathCombine(folder, "one.txt"));
        mMaster.deleteAllFilesAndFoldersInsideFolder(folder);
        List<String> left = mMaster.listOfFilesNamesInFolder(folder);
        // Both files and subfolders are cleared by this call.
        assertTrue(left.isEmpty() && !mMaster.folderExists(folder, "inner"));
        mMaster.writeStringToFile("x", mMaster.pathCombine(folder, "one.txt"));
        assertTrue(mMaster.deleteFileIfExists(folder, "one.txt"));
        // The result tells whether a file was removed: true the first time, false once it is gone.
        assertFalse(mMaster.deleteFileIfExists(mMaster.pathCombine(folder, "one.txt")));
        // The databases directory is removed even though "again" is still inside it.
        mMaster.deleteFolderIfExists(mDirectory);
        assertFalse(mMaster.folderExists(mDirectory));
    }
}
