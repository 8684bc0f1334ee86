/*
 * Wraps java.io.File operations for the app's storage area: existence checks, folder creation,
 * recursive deletion, directory listings, and line-based text reading and writing. The constructor
 * fixes two paths, the app's external files folder and a Databases folder inside it, which
 * subclasses read through the protected getters. The recursive deletes all go through
 * deleteFolderIfExists. I/O failures in the read and write methods are printed rather than thrown,
 * so callers get an empty or default result instead.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseMaster {
    // fields
    Context mContext;
    private final String mProgramFilesDirectory;
    private final String mDatabasesDirectory;

    // Constructor
    public DatabaseMaster(Context context) {
        mContext = context;
        // getExternalFilesDir(null) gives the app-specific root on external storage; the Databases
        // folder under it is created at once if missing.
        mProgramFilesDirectory = mContext.getExternalFilesDir(null).getPath();
        mDatabasesDirectory = createFolderIfNotExistsString(mProgramFilesDirectory,
                                        "Databases" );
    }

    // Properties
    protected String getProgramFilesDirectory() {
        return mProgramFilesDirectory;
    }
    protected String getDatabasesDirectory(){
        return mDatabasesDirectory;
    }

    // UNIVERSAL METHODS
    // Delete file if it exists
    public boolean deleteFileIfExists(String dirPath, String fileName) {
        boolean success = false;
        File file = new File(dirPath, fileName);
        if(file.exists() && file.isFile() ) {
            success = file.delete();
        }
        return success;
    }
    public boolean deleteFileIfExists(String filePath) {
        boolean success = false;
        File file = new File(filePath);
        if(file.exists() && file.isFile() ) {
            success = file.delete();
        }
        return success;
    }

    // Delete all files inside folder
    public void deleteAllFilesInsideFolder(String folderPath) {
        File baseFolder = new File(folderPath);
        if (baseFolder.exists()) {
            File[] files = baseFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    }
                }
            }
        }
    }

    // Delete all folders inside folder
    public void deleteAllFoldersInsideFolder(String folderPath) {
        File baseFolder = new File(folderPath);
        if (baseFolder.exists()) {
            File[] files = baseFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteFolderIfExists(file.getPath());
                    }
                }
            }
        }
    }

    // Delete all files & folders inside folder
    public void deleteAllFilesAndFoldersInsideFolder(String folderPath) {
        File baseFolder = new File(folderPath);
        if (baseFolder.exists()) {
            File[] files = baseFolder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isFile()) {
                        file.delete();
                    } else {
                        deleteFolderIfExists(file.getPath());
                    }
                }
            }
        }
    }

    // Check if file exists
    public boolean fileExists(String dirPath, String fileName) {
        boolean result = false;

        File file = new File(dirPath, fileName);
        if(file.exists() && file.isFile()) {
            result = true;
        }

        return result;
    }
    public boolean fileExists(String filePath) {
        boolean result = false;

        File file = new File(filePath);
        if(file.exists() && file.isFile()) {
            result = true;
        }

        return result;
    }

    // Create Folder if not exists and returns path of folder
    public String createFolderIfNotExistsString(String dirPath, String folderName) {
        File folder = new File(dirPath, folderName);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder.getPath();
    }
    public String createFolderIfNotExistsString(String folderPath) {
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdir();
        }
        return folder.getPath();
    }

    // Read file with array to string[]
    public String[] readMassivFromFile(String filePath) {
        String[] Ans = {};
        int Count = 0;

        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));

            while (reader.readLine() != null) {
                Count++;
            }
            reader.close();

            if (Count > 0) {
                Ans = new String[Count];

                reader = new BufferedReader(new FileReader(filePath));
                for (int i = 0; i < Count; i++) {
                    Ans[i] = reader.readLine();
                }

                reader.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return Ans;
    }

    // Read first line from file to string
    public String readStringFromFile(String filePath) {
        String Ans = "";

        try {
            BufferedReader reader = new BufferedReader(new FileReader(filePath));
            Ans = reader.readLine();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Ans;
    }

    // Write string[] to file
    public void writeMassivToFile(String[] stringMassiv, String filePath) {
        int Size;

        Size = stringMassiv.length;
        if (Size > 0) {
            try (FileWriter writer = new FileWriter(filePath, false)) {
                for (int i = 0; i < Size; i++) {
                    writer.write(stringMassiv[i] + "\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // Write 1 string to file
    public void writeStringToFile(String str, String filePath) {
        // Replaces the whole file with one line; readStringFromFile returns str again without the
        // added newline, as long as str holds no line break.
        try (FileWriter writer = new FileWriter(filePath, false)) {
            writer.write(str + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // pathCombine
    public String pathCombine (String path1, String path2) {
        // Joins with the platform separator, so ("/a", "b") gives "/a/b".
        File file = new File(path1, path2);
        return file.getPath();
    }

    //Check if folder exists
    public boolean folderExists (String dirPath, String folderName) {
        boolean result = false;
        File file = new File(dirPath, folderName);
        if (file.exists() && file.isDirectory()) {
            result = true;
        }
        return result;
    }
    public boolean folderExists (String folderPath) {
        boolean result = false;
        File file = new File(folderPath);
        if (file.exists() && file.isDirectory()) {
            result = true;
        }
        return result;
    }

    // Get list files names of Folder
    public List<String> listOfFilesNamesInFolder(String strPath) {
        List<String> list = new ArrayList<String>();
        File[] files = new File(strPath).listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file.getName());
                }
            }
        }

        return list;
    }

    // Get list files paths of Folder
    public List<String> listOfFilesPathsInFolder(String strPath) {
        List<String> list = new ArrayList<String>();
        File[] files = new File(strPath).listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file.getPath());
                }
            }
        }

        return list;
    }

    // Delete empty folder if exists
    public boolean deleteEmptyFolderIfExists (String dirPath, String folderName) {
        boolean result = false;

        File file = new File(dirPath, folderName);
        if (file.exists()) {
            result = file.delete();
        }

        return result;
    }
    public boolean deleteEmptyFolderIfExists (String filePath) {
        boolean result = false;

        File file = new File(filePath);
        if (file.exists()) {
            result = file.delete();
        }

        return result;
    }

    // Delete Folder with all files if exists
    public void deleteFolderIfExists (String folderPath) {
        File folder = new File(folderPath);
        if (folder.exists()) {
            File[] files = folder.listFiles();

            if(files != null && files.length > 0){
                for(File file : files){
                    if (file.isDirectory()) {
                        deleteFolderIfExists(file.getPath());
                    } else {
                        file.delete();
                    }
                }
            }
            folder.delete();
        }
    }
}
