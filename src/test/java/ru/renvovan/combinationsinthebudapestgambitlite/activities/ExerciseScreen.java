/*
 * Each helper that touches the UI ends by draining the main looper, so the caller sees the
 * activity after its posted work has run. square finds a chess square's cell by searching mCells,
 * because the order of the cells depends on which way the board is flipped. The tests reach the
 * activity's package-private fields directly.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import ru.renvovan.combinationsinthebudapestgambitlite.R;

/** Opens ExerciseActivity as ExercisesListActivity does and taps its board as a person would. */
class ExerciseScreen {
    static Intent intentFor(String variationId, int exerciseIndex) {
        // The same extras a list row sends, with the variation number fixed at 1.
        return new Intent(RuntimeEnvironment.getApplication(), ExerciseActivity.class)
                .putExtra(ExerciseActivity.VARIATION_ID, variationId)
                .putExtra(ExerciseActivity.VARIATION_NUMBER, 1)
                .putExtra(ExerciseActivity.EXERCISE_INDEX, exerciseIndex);
    }

    static ExerciseActivity open(String variationId, int exerciseIndex) {
        // setup runs create, start and resume; idle then runs anything posted during them.
        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class,
                intentFor(variationId, exerciseIndex)).setup().get();
        idle();
        return activity;
    }

    /** Sets a position and its listed line on the open screen, where no shipped exercise has one. */
    static void setExercise(ExerciseActivity activity, String fen, Move... line) {
        activity.mBoard.loadFromFen(fen);
        // The cells are redrawn from the FEN of the newly loaded board.
        activity.mCellsMaster.updatePosition(activity.mCells, activity.mBoard.getFen());
        MoveList moves = new MoveList();
        moves.addAll(Arrays.asList(line));
        // One move list replaces the exercise's lines, and the adapter refresh redraws the cells.
        activity.mExercise.setMoveLists(Collections.singletonList(moves));
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the delayed reaction to a move run (it waits ten seconds at the most). */
    static void waitForReaction() {
        // Eleven seconds is more than the ten-second wait, so the reaction has surely run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    static ImageView square(ExerciseActivity activity, Square square) {
        for (int i = 0; i < activity.mCells.size(); i++) {
            if (activity.mCells.get(i).getSquare() == square) {
                // The cell must be laid out; an unbound position has no holder and this throws.
                return activity.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.imageView);
            }
        }
        // Thrown when no cell shows the square.
        throw new AssertionError(square + " is not on the board");
    }

    static void tap(ExerciseActivity activity, Square square) {
        square(activity, square).performClick();
        idle();
    }

    static void move(ExerciseActivity activity, Square from, Square to) {
        // A move is two taps, select and then target, and each tap drains the looper.
        tap(activity, from);
        tap(activity, to);
    }

    /** The square's background colour, or 0 where it shows the board's own square image. */
    static int background(ExerciseActivity activity, Square square) {
        // Any background that is not a ColorDrawable, including none, gives 0.
        return square(activity, square).getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) square(activity, square).getBackground()).getColor() : 0;
    }

    static String text(ExerciseActivity activity) {
        return activity.mInfoTextView.getText().toString();
    }
}
