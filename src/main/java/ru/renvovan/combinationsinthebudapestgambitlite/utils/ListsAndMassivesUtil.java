/*
 * Static helpers that convert between lists, arrays and newline- or comma-separated text, search
 * arrays linearly, and build or count simple values. No state is shared; each method works only on
 * its arguments and returns a new value. convertFromEditableToListString splits text at "\n" and
 * convertFromListStringToString joins with "\n", so a non-empty list of non-null strings without
 * line breaks survives a round trip through both.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.utils;

import android.text.Editable;

import java.util.ArrayList;
import java.util.List;

public class ListsAndMassivesUtil {

    // METHOD TO CONVERT FROM String ARRAYLIST TO String
    // More lines separated by \n
    public static String convertFromListStringToString(List<String> listString) {
        // A null or empty list gives null, not an empty string; the separator goes before every
        // item but the first, so ["a","b"] yields "a\nb" with no trailing newline.
        String string = null;
        if (listString != null) {
            int listStringSize = listString.size();
            if (listStringSize > 0) {
                StringBuilder sB = new StringBuilder("");
                for (int i = 0; i < listStringSize; i++) {
                    if (i > 0) { sB.append("\n"); }
                    sB.append(listString.get(i));
                }
                string = sB.toString(); 
            }
        }
        return string;
    }

    // METHOD TO CONVERT FROM String ARRAYLIST TO String MASSIV
    public static String[] convertFromListStringToStringMassiv(List<String> listString) {
        // A null list gives null, while an empty list gives a zero-length array.
        String[] massiv = null;
        if (listString != null) {
            int listStringSize = listString.size();
            massiv = new String[listStringSize];
            if (listStringSize > 0) {
                for (int i = 0; i < listStringSize; i++) {
                    massiv[i] = listString.get(i);
                }
            }
        }
        return massiv;
    }

    // METHOD TO CONVERT string FROM EDITABLE TO List<String>, separate lines are by \n
    public static List<String> convertFromEditableToListString(Editable editable) {
        List<String> itemList = new ArrayList<>();
        // editable must not be null, since toString is called on it directly.
        String editableString = editable.toString();
        int editableStringLength = editableString.length();
        if (editableStringLength > 0) {
            List<Integer> positionOfReturn = new ArrayList<>();
            int i = 0;
            // The first pass records the index of every "\n"; the second pass cuts out the text
            // between neighbouring breaks.
            while (i < editableStringLength) {
                String string = editableString.substring(i, i + 1);
                if (string.equals("\n")) {
                    positionOfReturn.add(i);
                }
                i++;
            }
            int positionOfReturnSize = positionOfReturn.size();
            if (positionOfReturnSize > 0) {
                for (int j = 0; j <= positionOfReturnSize - 1; j++) {
                    if (j == 0) {
                        itemList.add(editableString.substring(0, positionOfReturn.get(j)));
                    } else {
                        itemList.add(editableString.substring(positionOfReturn.get(j - 1) + 1,
                                positionOfReturn.get(j)));
                    }
                }
                // The text after the last break is always added, even when empty, so "a\nb\n"
                // gives break positions 1 and 3 and the items "a", "b" and "".
                itemList.add(editableString.substring(positionOfReturn.get(positionOfReturnSize - 1) + 1));
            } else {
                itemList.add(editableString);
            }
        } else {
            // Empty text still yields a list with one empty item, not an empty list.
            itemList.add("");
        }
        return itemList;
    }

    // METHOD TO FIND OUT IF ITEM EXISTS IN Strings MASSIV
    public static boolean itemExistsInStringMassiv(String newItem, String[] itemsInMassiv) {
        boolean itemExists = false;
        // itemsInMassiv must not be null, and newItem must be non-null whenever the array has
        // items, because equals is called on it; the loop stops at the first match.
        int itemsInMassivLength = itemsInMassiv.length;
        if (itemsInMassivLength > 0) {
            for (int i = 0; i < itemsInMassivLength; i++) {
                if (newItem.equals(itemsInMassiv[i])) {
                    itemExists = true;
                    break;
                }
            }
        }
        return itemExists;
    }

    // METHOD TO FIND OUT IF ITEM EXISTS IN long MASSIV
    public static boolean itemExistsInLongMassiv(long idToBeAdded, long[] massivWithIDs) {
        boolean itemExists = false;
        // Same linear search as for strings, comparing primitives with ==; massivWithIDs must not
        // be null.
        int massivWithIDsLength = massivWithIDs.length;
        if (massivWithIDsLength > 0) {
            for (int i = 0; i < massivWithIDsLength; i++) {
                if (massivWithIDs[i] == idToBeAdded) {
                    itemExists = true;
                    break;
                }
            }
        }
        return itemExists;
    }

    // METHOD TO FIND OUT IF ITEM EXISTS IN int MASSIV
    public static boolean itemExistsInIntMassiv(int numberToBeAdded, int[] massiv) {
        boolean itemExists = false;
        // massiv must not be null; the search stops at the first equal value.
        int massivLength = massiv.length;
        if (massivLength > 0) {
            for (int i = 0; i < massivLength; i++) {
                if (massiv[i] == numberToBeAdded) {
                    itemExists = true;
                    break;
                }
            }
        }
        return itemExists;
    }

    // METHOD TO CONVERT string TO List<String>, separate items are separated by ,
    public static List<String> convertFromCommaListToListString(String string) {
        List<String> itemList = new ArrayList<>();
        // string must not be null; an empty string gives an empty list.
        int stringLength = string.length();
        if (stringLength > 0) {
            String stringItem = "";
            int i = 0;
            while (i < stringLength) {
                String currentChar = string.substring(i, i + 1);
                if (currentChar.equals(",")) {
                    itemList.add(stringItem);
                    // Skip the character after ,
                    i = i + 2;
                    stringItem = "";
                } else {
                    stringItem = stringItem + currentChar;
                    // Only the last character flushes the pending item; when the string ends in a
                    // comma the loop exits without adding another item, so "a," gives just "a".
                    if (i < stringLength - 1) {
                        i = i + 1;
                    } else {
                        itemList.add(stringItem);
                        break;
                    }
                }
            }
        }
        return itemList;
    }

    // METHOD TO GET THE FILE EXTENSION (INCLUDING THE PERIOD, AT MOST 5 CHARACTERS)
    public static String getExtension(String fileName) {
        String extension = "";
        if (fileName != null) {
            int fileNameLength = fileName.length();
            if (fileNameLength > 0) {
                String theBit = ""; // To be used to build extension
                boolean periodIsFound = false;
                // Walks backwards from the last character, prepending each one to theBit until the
                // first period from the right has been added.
                for (int i = 0; i < fileNameLength; i++) {
                    String currentChar = fileName.substring((fileNameLength - 1) - i, fileNameLength - i);
                    theBit = currentChar + theBit;
                    if (currentChar.equals(".")) {
                        periodIsFound = true;
                        break;
                    }
                }
                if (periodIsFound) {
                    // The period counts toward the limit: "game.pgn" gives ".pgn" (4 characters),
                    // while "file.backup" gives ".backup" (7) and so returns "", as does a name
                    // with no period.
                    if (theBit.length() <= 5) {
                        extension = theBit;
                    }
                }
            }
        }
        return extension;
    }

    // METHOD TO GET List<String> WITH NUMBERS FROM SPECIFIED TO SPECIFIED
    public static List<String> stringListOfNumbers(int from, int to) {
        List<String> stringListOfNumbers = new ArrayList<>();
        int newNumber = from;
        // from 3 to 5 gives "3", "4", "5"; newNumber advances in step with i, and a to below from
        // gives an empty list.
        if (to >= from) {
            for (int i = from; i <= to; i++) {
                stringListOfNumbers.add(String.valueOf(newNumber));
                newNumber++;
            }
        }
        return stringListOfNumbers;
    }

    // METHOD TO GET THE INDEX OF STRING, -1 IF STRING IS NOT AMONG THE ITEMS
    public static int indexOfItemInStringMassiv(String s, String[] itemsInMassiv) {
        // s must be non-null whenever the array has items; the index of the first match is
        // returned, so duplicates later in the array are ignored.
        int index = -1;
        int itemsInMassivLength = itemsInMassiv.length;
        if (itemsInMassivLength > 0) {
            for (int i = 0; i < itemsInMassivLength; i++) {
                if (s.equals(itemsInMassiv[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    // METHOD TO GET THE NUMBER OF TRUE ITEMS IN BOOLEAN MASSIV
    public static int numberOfTrueItemsInBooleanMassiv(boolean[] booleanMassiv) {
        int numberOfTruthItems = 0;
        // booleanMassiv must not be null; an empty array gives 0.
        int booleanMassivLength = booleanMassiv.length;
        if (booleanMassivLength > 0) {
            for (int i = 0; i < booleanMassivLength; i++) {
                if (booleanMassiv[i]) {
                    numberOfTruthItems++;
                }
            }
        }
        return numberOfTruthItems;
    }
}
