/*
 * Robolectric tests that drive ExerciseActivity as a player would, using the ExerciseScreen
 * helpers to open it with the list's extras, tap cells and advance the main looper. Each test
 * opens exercises of the "Nf3" variation. It checks the info text, the pieces on the activity's
 * chesslib board, cell backgrounds, menu item visibility and what the database masters read back.
 * The reaction to a move is delayed, so checks on a reply or a take-back come after
 * waitForReaction. Within one test the steps depend on earlier ones, for example the solved count
 * keeps growing.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvovan.combinationsinthebudapestgambitlite.activities.ExerciseScreen.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.ExercisesMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.RateApplicationDatabaseMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.SettingsDatabaseMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.models.OtherApp;
import ru.renvovan.combinationsinthebudapestgambitlite.models.RateApplication;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Settings;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {

    /** Nf3 exercise 1 (id 4): 27...Qxg4+ 28.hxg4 Rh1#. */
    @Test
    public void solvingByTapsPlaysTheReplyAndStoresTheSolvedExercise() {
        // Index 0 is the first exercise in the list's order.
        ExerciseActivity activity = open("Nf3", 0);
        assertEquals("Exercise 1", activity.getTitle().toString());
        assertEquals("Black's move", text(activity));
        // The mode switch stays hidden while this exercise is unsolved; it appears once it is
        // solved, as checked further down.
        assertEquals(View.INVISIBLE, activity.mModeTextView.getVisibility());

        // Tapping the queen's square selects it. With Black to move, the board is drawn from
        // Black's side: the first cell is H1.
        tap(activity, Square.F5);
        assertTrue(activity.mCells.get(0).getSquare() == Square.H1);
        // The target dot is a sibling of the square image inside the cell layout, so it is found
        // through the parent.
        View dot = ((View) square(activity, Square.G4).getParent()).findViewById(R.id.smallRoundImageView);
        assertEquals(View.VISIBLE, dot.getVisibility());

        // A wrong move is refused and taken back.
        tap(activity, Square.F6);
        assertEquals("There is a better move", text(activity));
        // After the delay the refused move is taken back, so the queen stands on F5 again.
        waitForReaction();
        assertEquals(Piece.BLACK_QUEEN, activity.mBoard.getPiece(Square.F5));
        assertEquals("Black's move", text(activity));

        move(activity, Square.F5, Square.G4);
        assertEquals("Correctly!", text(activity));
        // After the delay the listed reply is played: a white pawn now stands on G4.
        waitForReaction();
        assertEquals(Piece.WHITE_PAWN, activity.mBoard.getPiece(Square.G4));
        assertEquals("Black's move", text(activity));

        // The final listed move, the mating rook move.
        move(activity, Square.H6, Square.H1);
        waitForReaction();
        assertEquals("Checkmate on the board!", text(activity));
        assertEquals(View.VISIBLE, activity.mModeTextView.getVisibility());
        // Reaching mate stored this exercise as solved.
        assertEquals(1, new ExercisesMaster(activity).loadNumberOfResolvedExercises());

        // A mate that is not the listed move ends the exercise before the listed line does.
        ExerciseActivity mating = open("Nf3", 1);
        // Black rook a2, white king h1 behind pawns g2 and h2. The listed line goes Rb2, h3, Rb1,
        // but Ra1 mates at once.
        setExercise(mating, "4k3/8/8/8/8/8/r5PP/7K b - - 0 1",
                new Move(Square.A2, Square.B2), new Move(Square.H2, Square.H3), new Move(Square.B2, Square.B1));
        move(mating, Square.A2, Square.A1);
        waitForReaction();
        assertEquals("Checkmate on the board!", text(mating));
        // No reply is played after the mate, so the h2 pawn never moves.
        assertEquals(Piece.WHITE_PAWN, mating.mBoard.getPiece(Square.H2));
        // The second exercise is stored as solved as well, so the count rises to 2.
        assertEquals(2, new ExercisesMaster(activity).loadNumberOfResolvedExercises());
    }

    @Test
    public void aPawnPromotesToThePieceChosenInTheDialog() {
        ExerciseActivity activity = open("Nf3", 0);
        // No shipped exercise gives the player a pawn on its seventh rank: one is set on the board.
        setExercise(activity, "7k/8/8/8/8/8/p7/4K3 b - - 0 1", new Move(Square.A2, Square.A1, Piece.BLACK_KNIGHT));

        // The right squares with another piece are refused.
        move(activity, Square.A2, Square.A1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A queen reaches the right square but is not the listed piece, so the move is refused.
        dialog.findViewById(R.id.imageViewSelectQueen).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(Piece.BLACK_QUEEN, activity.mBoard.getPiece(Square.A1));
        assertEquals("There is a better move", text(activity));
        waitForReaction();
        assertEquals(Piece.BLACK_PAWN, activity.mBoard.getPiece(Square.A2));

        move(activity, Square.A2, Square.A1);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageViewSelectKnight).performClick();
        idle();
        assertEquals(Piece.BLACK_KNIGHT, activity.mBoard.getPiece(Square.A1));
        assertEquals("Correctly!", text(activity));
        waitForReaction();
        // After the last listed move there is no reply, and the exercise ends as solved without a
        // mate message.
        assertEquals("Solved!", text(activity));
    }

    @Test
    public void helpMarksTheExpectedSquaresAndRisesByItselfAfterThreeWrongMoves() {
        ExerciseActivity activity = open("Nf3", 0);
        // Help marks use the light green; watched-game marks use the plain green checked in
        // another test.
        int green = activity.getColor(R.color.colorGreenLight);
        assertEquals(R.drawable.ic_baseline_help_outline_green_36dp, shadowOf(activity.mHelpOrForwardImageView.getDrawable()).getCreatedFromResId());
        // The first help tap marks only the square to move from and switches to the filled icon.
        activity.mHelpOrForwardImageView.performClick();
        idle();
        assertEquals(green, background(activity, Square.F5));
        assertNotEquals(green, background(activity, Square.G4));
        assertEquals(R.drawable.ic_baseline_help_green_36dp, shadowOf(activity.mHelpOrForwardImageView.getDrawable()).getCreatedFromResId());
        // The second tap also marks the target square and hides the help button.
        activity.mHelpOrForwardImageView.performClick();
        idle();
        assertEquals(green, background(activity, Square.G4));
        assertEquals(View.INVISIBLE, activity.mHelpOrForwardImageView.getVisibility());

        ExerciseActivity failing = open("Nf3", 0);
        // Three wrong moves, each waited out, with F5 still unmarked before each one.
        for (int attempt = 1; attempt <= 3; attempt++) {
            assertNotEquals(green, background(failing, Square.F5));
            move(failing, Square.F5, Square.F6);
            waitForReaction();
        }
        // After the third wrong move the start square is marked and the icon is filled, the same
        // as after one help tap.
        assertEquals(green, background(failing, Square.F5));
        assertEquals(R.drawable.ic_baseline_help_green_36dp, shadowOf(failing.mHelpOrForwardImageView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSolvedExercisesGameIsWatchedMoveByMoveWithItsCommentsAndMarks() {
        // Storing exercise id 4 as solved makes the mode switch visible when the exercise opens.
        new ExercisesMaster(RuntimeEnvironment.getApplication()).saveResolvedExerciseId(4L);
        ExerciseActivity activity = open("Nf3", 0);
        assertEquals(View.VISIBLE, activity.mModeTextView.getVisibility());
        // Game mode changes the title, subtitle and switch label, and shows the game from its
        // start, where d2 still holds a white pawn.
        activity.mModeTextView.performClick();
        idle();
        assertEquals("Game 1", activity.getTitle().toString());
        assertEquals("Variation \"4. Nf3\"", activity.getSupportActionBar().getSubtitle().toString());
        assertEquals("To exercise", activity.mModeTextView.getText().toString());
        assertEquals(Piece.WHITE_PAWN, activity.mBoard.getPiece(Square.D2));

        // Six forward taps, then one idle to run whatever they posted.
        for (int move = 1; move <= 6; move++) {
            activity.mHelpOrForwardImageView.performClick();
        }
        idle();
        // Move index 5 of the game marks e5.
        assertEquals(activity.getColor(R.color.colorGreen), background(activity, Square.E5));
        // The tapping continues up to the twenty-fourth move, whose comment is then shown.
        for (int move = 7; move <= 24; move++) {
            activity.mHelpOrForwardImageView.performClick();
        }
        idle();
        assertEquals(View.VISIBLE, activity.mCommentTextView.getVisibility());
        assertEquals("Nf3 exposed attack threatens with exchange gain.", activity.mCommentTextView.getText().toString());

        // Undo steps back one move and clears the comment text.
        activity.mUndoImageView.performClick();
        idle();
        assertEquals("", activity.mCommentTextView.getText().toString());
        assertEquals(23, activity.mCurrentMoveIndex);

        // Switching back restores the exercise title and its start position.
        activity.mModeTextView.performClick();
        idle();
        assertEquals("Exercise 1", activity.getTitle().toString());
        assertEquals(activity.mExercise.getStartPositionFen(), activity.mBoard.getFen());
    }

    @Test
    public void arrowsOpenThePreviousAndNextExerciseButNotALockedOne() {
        ExerciseActivity first = open("Nf3", 0);
        // The first exercise has no previous arrow.
        assertEquals(View.INVISIBLE, first.mPreviousExerciseImageView.getVisibility());

        // Index 16 is titled "Exercise 17", and the previous arrow opens index 15.
        ExerciseActivity activity = open("Nf3", 16);
        activity.mPreviousExerciseImageView.performClick();
        idle();
        assertEquals("Exercise 16", activity.getTitle().toString());
        assertEquals(activity.mExercises.get(15).getStartPositionFen(), activity.mBoard.getFen());
        activity.mNextExerciseImageView.performClick();
        idle();
        assertEquals("Exercise 17", activity.getTitle().toString());

        // Index 17 is locked, so the next arrow shows a dialog instead of opening it.
        activity.mNextExerciseImageView.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith(
                "The next exercise of the variation Nf3 is only available in the full version of the app."));
        // The positive button opens the full app's store page with ACTION_VIEW.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=ru.renvovan.combinationsinthebudapestgambit",
                store.getDataString());
        // The screen stays on the same exercise after the dialog.
        assertEquals(16, activity.mExerciseIndex);
        assertEquals("Exercise 17", activity.getTitle().toString());
    }

    @Test
    public void theMenuResetsFlipsAndStoresEachSetting() {
        ExerciseActivity activity = open("Nf3", 0);
        // One move is played first, so the reset has something to undo.
        move(activity, Square.F5, Square.G4);
        waitForReaction();
        shadowOf(activity).clickMenuItem(R.id.menu_item_reset_all_moves);
        idle();
        assertEquals(activity.mExercise.getStartPositionFen(), activity.mBoard.getFen());
        assertEquals("Black's move", text(activity));

        assertSame(Square.H1, activity.mCells.get(0).getSquare());
        // Flipping draws the board from the other side: the first cell changes from H1 to A8.
        shadowOf(activity).clickMenuItem(R.id.menu_item_flip_the_board);
        assertSame(Square.A8, activity.mCells.get(0).getSquare());

        // Each setting has a pair of menu items with only one visible, so a fresh menu is built to
        // read the current state.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.menu_item_mark_verticals_and_horizontals).isVisible());
        assertFalse(menu.findItem(R.id.menu_item_do_not_mark_verticals_and_horizontals).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menu_item_mark_verticals_and_horizontals);
        shadowOf(activity).clickMenuItem(R.id.menu_item_enable_sound_of_moves);
        shadowOf(activity).clickMenuItem(R.id.menu_item_indicate_previous_move_of_game);
        menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.menu_item_mark_verticals_and_horizontals).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_do_not_mark_verticals_and_horizontals).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_disable_sound_of_moves).isVisible());
        assertTrue(menu.findItem(R.id.menu_item_do_not_indicate_previous_move_of_game).isVisible());

        // Each menu choice is stored at once and read back through a new SettingsDatabaseMaster.
        Settings stored = new SettingsDatabaseMaster(activity).loadSettings();
        assertTrue(stored.isMarkVerticalsAndHorizontals());
        assertTrue(stored.isEnableSoundOfMoves());
        assertTrue(stored.isIndicatePreviousMoveOfGame());

        // A new screen reads the stored settings when it is created. With coordinates marked, H3's
        // cell shows the rank digit 3.
        ExerciseActivity next = open("Nf3", 0);
        assertTrue(next.mMarkVerticalsAndHorizontals && next.mEnableSoundOfMoves && next.mIndicatePreviousMoveOfGame);
        TextView digit = ((View) square(next, Square.H3).getParent()).findViewById(R.id.textView14);
        assertEquals(View.VISIBLE, digit.getVisibility());
        assertEquals("3", digit.getText().toString());
        shadowOf(next).clickMenuItem(R.id.menu_item_do_not_mark_verticals_and_horizontals);
        shadowOf(next).clickMenuItem(R.id.menu_item_disable_sound_of_moves);
        shadowOf(next).clickMenuItem(R.id.menu_item_do_not_indicate_previous_move_of_game);
        stored = new SettingsDatabaseMaster(activity).loadSettings();
        // Turning all three settings off stores false for each one.
        assertFalse(stored.isMarkVerticalsAndHorizontals() || stored.isEnableSoundOfMoves() || stored.isIndicatePreviousMoveOfGame());

        shadowOf(next).clickMenuItem(R.id.menu_item_other_applications);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogOtherChessAppsHeaderTextView).getVisibility());

        // Home is shown as up; tapping it finishes the screen without starting another one.
        assertTrue((next.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(next).clickMenuItem(android.R.id.home);
        assertTrue(next.isFinishing());
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void theVideoCourseItemShowsOnlyForRussianAndUkrainian() {
        // The default locale is saved and restored in finally, so other tests keep their language.
        Locale before = Locale.getDefault();
        try {
            for (String language : new String[]{"en", "ru", "uk"}) {
                Locale.setDefault(new Locale(language));
                ExerciseActivity activity = open("Nf3", 0);
                RoboMenu menu = new RoboMenu(activity);
                activity.onCreateOptionsMenu(menu);
                // The item is visible for "ru" and "uk" and hidden for "en".
                assertEquals(!language.equals("en"), menu.findItem(R.id.menu_item_video_course).isVisible());
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theRateDialogIsOfferedWhenTheSolvedCountReachesThirty() {
        ExercisesMaster exercisesMaster = new ExercisesMaster(RuntimeEnvironment.getApplication());
        // Saves 29 solved ids (1001 to 1029); solving one more exercise brings the count to 30.
        for (long id = 1001; id <= 1029; id++) {
            exercisesMaster.saveResolvedExerciseId(id);
        }
        ExerciseActivity activity = open("Nf3", 2);
        // Exercise index 2 is solved by this single move, which is the thirtieth solved exercise.
        move(activity, Square.E5, Square.D3);
        waitForReaction();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Accepting the dialog records that rating was done and opens the app's store link.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        RateApplication rateApplication = new RateApplicationDatabaseMaster(activity).loadRateApplication();
        assertTrue(rateApplication.isRatePerformed());
        assertEquals(RateApplication.getAppLink(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAppToAnnounceIsShownOnceOnResume() {
        // A plain open has no app to announce, so no dialog appears.
        ExerciseActivity outsideItsWindow = open("Nf3", 0);
        assertNull(outsideItsWindow.mAppToAnnounce);
        assertNull(ShadowDialog.getLatestDialog());

        // Built only up to create, so the field can be set before resume decides whether to show
        // the dialog.
        ActivityController<ExerciseActivity> controller =
                Robolectric.buildActivity(ExerciseActivity.class, intentFor("Nf3", 0)).create();
        controller.get().mAppToAnnounce = new OtherApp("Scottish_Gambit_App", "Scottish Gambit",
                R.mipmap.scottish_gambit_app, 0L, "market://details?id=ru.renvovan.scottishgambitlite");
        controller.start().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Opening the app page closes the dialog and starts a view intent.
        dialog.findViewById(R.id.newAppDialogOpenAppPageTextView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("https://play.google.com/store/apps/details?id=ru.chessstudio.scottishgambitlite",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // A second resume shows no new dialog; the latest dialog is still the first one.
        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
