/*
 * Opens each link dialog on a running VariationsListActivity and checks its optional header and
 * its links. Each dialog has a constructor without a header, which sets the header view to GONE.
 * Another constructor takes a header string, and then the header shows even when the string is
 * empty. Taps go through tap(), which takes intents from the activity's shadow in the order they
 * were started. Each tap must therefore start its own ACTION_VIEW intent, and a tap that starts
 * nothing fails there.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.activities.VariationsListActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * This is the common start of the store links the app rows open; each expected link is this
     * prefix followed by an application id.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    /**
     * Every dialog in a test uses this one activity, so its shadow collects all the intents the
     * taps start.
     */
    private final Activity mActivity = Robolectric.buildActivity(VariationsListActivity.class).setup().get();

    /** Taps the dialog's row and returns the link that the tap started a view of. */
    private String tap(Dialog dialog, int rowId) {
        dialog.findViewById(rowId).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads its own intent
        // and not an earlier one.
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void assertHeader(int headerId, String expected) {
        // getLatestDialog gives the dialog shown last, so each check has to follow the open() call
        // it is meant for.
        View header = ShadowDialog.getLatestDialog().findViewById(headerId);
        // null means the header must be hidden; any string, even an empty one, means it must be
        // visible with that text.
        assertEquals(expected == null ? View.GONE : View.VISIBLE, header.getVisibility());
        if (expected != null) {
            assertEquals(expected, ((TextView) header).getText().toString());
        }
    }

    @Test
    public void eachDialogShowsItsHeaderOnlyWhenGivenAndEachRowOpensItsLink() {
        new OtherChessAppsDialog(mActivity).open();
        assertHeader(R.id.dialogOtherChessAppsHeaderTextView, null);
        new OtherChessAppsDialog(mActivity, "Chess apps").open();
        assertHeader(R.id.dialogOtherChessAppsHeaderTextView, "Chess apps");
        Dialog chess = ShadowDialog.getLatestDialog();
        assertEquals(STORE + "ru.chessstudio.scottishgambitlite", tap(chess, R.id.LLdialogOtherChessApp1));
        assertEquals(STORE + "ru.chessacademy.kingsindiandefenselite", tap(chess, R.id.LLdialogOtherChessApp2));
        assertEquals(STORE + "ru.chessacademy.mobileappscatalog", tap(chess, R.id.LLdialogOtherChessApp3));
        // Tapping rows opens links but leaves the dialog open.
        assertTrue(chess.isShowing());

        new OtherMyAppsDialog(mActivity).open();
        assertHeader(R.id.dialogOtherMyAppsHeaderTextView, null);
        new OtherMyAppsDialog(mActivity, "").open();
        assertHeader(R.id.dialogOtherMyAppsHeaderTextView, "");
        Dialog mine = ShadowDialog.getLatestDialog();
        assertEquals(STORE + "com.photoapps.roundedcornersphoto", tap(mine, R.id.LLdialogOtherMyApp2));
        assertEquals(STORE + "com.photoapps.landscapesrivers", tap(mine, R.id.LLdialogOtherMyApp3));
        assertEquals(STORE + "com.photoapps.highlightonthephoto", tap(mine, R.id.LLdialogOtherMyApp4));

        new VideoCoursesDialog(mActivity).open();
        assertHeader(R.id.dialogVideoCoursesHeaderTextView, null);
        new VideoCoursesDialog(mActivity, "Courses").open();
        assertHeader(R.id.dialogVideoCoursesHeaderTextView, "Courses");
        // Only the start of this link is checked.
        assertTrue(tap(ShadowDialog.getLatestDialog(), R.id.LLdialogVideoCourse1).startsWith("https://chessstudio.example/product/%d0%b1"));
    }

    @Test
    public void theAnnounceDialogOpensItsLinkAndClosesOrJustCloses() {
        new NewAppAnnounceDialog(mActivity).open();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(STORE + "ru.chessstudio.scottishgambitlite", tap(dialog, R.id.newAppDialogOpenAppPageTextView));
        // The open-page row also dismisses the announcement.
        assertFalse(dialog.isShowing());

        new NewAppAnnounceDialog(mActivity).open();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.newAppDialogCloseTextView).performClick();
        assertFalse(dialog.isShowing());
        // The intent from the earlier open-page tap was already taken, so null here shows that
        // Close started nothing.
        assertEquals(null, shadowOf(mActivity).getNextStartedActivity());
    }
}
