/*
 * Pins the edge cases of the static helpers in ListsAndMassivesUtil: joining and splitting at line
 * breaks, comma lists, first-match searches in arrays, file extensions and ranges of numbers. The
 * Robolectric runner is needed because one helper reads an Android SpannableStringBuilder.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ListsAndMassivesUtilTest {
    @Test
    public void linesAreJoinedAndSplitAtLineBreaks() {
        assertEquals("a\nb", ListsAndMassivesUtil.convertFromListStringToString(Arrays.asList("a", "b")));
        // An empty list gives null, not "", and so does a null list.
        assertNull(ListsAndMassivesUtil.convertFromListStringToString(Collections.emptyList()));
        assertNull(ListsAndMassivesUtil.convertFromListStringToString(null));
        // A trailing line break leaves a trailing empty item, and empty text gives one empty item,
        // not an empty list.
        assertEquals(Arrays.asList("a", "b", ""),
                ListsAndMassivesUtil.convertFromEditableToListString(new SpannableStringBuilder("a\nb\n")));
        assertEquals(Collections.singletonList(""),
                ListsAndMassivesUtil.convertFromEditableToListString(new SpannableStringBuilder("")));
        assertArrayEquals(new String[]{"a", "b"}, ListsAndMassivesUtil.convertFromListStringToStringMassiv(Arrays.asList("a", "b")));
        // Unlike the join above, an empty list becomes an empty array; only null gives null.
        assertEquals(0, ListsAndMassivesUtil.convertFromListStringToStringMassiv(Collections.emptyList()).length);
        assertNull(ListsAndMassivesUtil.convertFromListStringToStringMassiv(null));
    }

    @Test
    public void commaListsSkipTheSpaceAfterEachComma() {
        assertEquals(Arrays.asList("e7-e5", "d4-d5"), ListsAndMassivesUtil.convertFromCommaListToListString("e7-e5, d4-d5"));
        // Items are split at ", ". A trailing ", " adds no empty item, and an empty string gives
        // an empty list.
        assertEquals(Collections.singletonList("a"), ListsAndMassivesUtil.convertFromCommaListToListString("a, "));
        assertTrue(ListsAndMassivesUtil.convertFromCommaListToListString("").isEmpty());
    }

    @Test
    public void searchesFindTheFirstMatchOnly() {
        String[] items = {"x", "y", "x"};
        assertTrue(ListsAndMassivesUtil.itemExistsInStringMassiv("y", items));
        assertFalse(ListsAndMassivesUtil.itemExistsInStringMassiv("z", items));
        // With "x" at indexes 0 and 2, the first index is returned; a missing item gives -1.
        assertEquals(0, ListsAndMassivesUtil.indexOfItemInStringMassiv("x", items));
        assertEquals(-1, ListsAndMassivesUtil.indexOfItemInStringMassiv("z", items));
        assertTrue(ListsAndMassivesUtil.itemExistsInLongMassiv(7L, new long[]{1L, 7L}));
        assertFalse(ListsAndMassivesUtil.itemExistsInLongMassiv(7L, new long[]{}));
        assertTrue(ListsAndMassivesUtil.itemExistsInIntMassiv(3, new int[]{3}));
        assertFalse(ListsAndMassivesUtil.itemExistsInIntMassiv(4, new int[]{3}));
        assertEquals(2, ListsAndMassivesUtil.numberOfTrueItemsInBooleanMassiv(new boolean[]{true, false, true}));
    }

    @Test
    public void extensionsAndNumberListsKeepTheirBounds() {
        // The extension keeps its dot.
        assertEquals(".jpeg", ListsAndMassivesUtil.getExtension("photo.jpeg"));
        // An extension that contains a digit is not recognised, so "page.html5" gives "". A name
        // with no dot, or null, also gives "".
        assertEquals("", ListsAndMassivesUtil.getExtension("page.html5"));
        assertEquals("", ListsAndMassivesUtil.getExtension("README"));
        assertEquals("", ListsAndMassivesUtil.getExtension(null));
        // Both bounds are included; a start above the end gives an empty list.
        assertEquals(Arrays.asList("3", "4", "5"), ListsAndMassivesUtil.stringListOfNumbers(3, 5));
        assertTrue(ListsAndMassivesUtil.stringListOfNumbers(5, 3).isEmpty());
    }
}
