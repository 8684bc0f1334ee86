/*
 * Opens the exercise list for "Nf3" as the variations list would and checks each row's labels
 * against ExercisesMaster's list. It checks that a tap on a locked row starts nothing and that an
 * unlocked row starts ExerciseActivity for a result. That exercise is then built from the captured
 * intent, solved, and its result is delivered to the list by hand, which should mark the row
 * solved and keep the scroll at it.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.renvovan.combinationsinthebudapestgambitlite.activities.ExerciseScreen.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.bhlangonijr.chesslib.Square;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.ExercisesMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

@RunWith(RobolectricTestRunner.class)
public class ExercisesListActivityTest {
    private static View row(RecyclerView list, int position) {
        // Scrolling first lays the row out, so a holder exists for the position.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheExercisesOpensTheUnlockedOnesAndMarksASolvedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExercisesListActivity.class)
                .putExtra(VariationsListActivity.VARIATION_ID, "Nf3")
                .putExtra(VariationsListActivity.VARIATION_NUMBER, 1);
        ExercisesListActivity activity = Robolectric.buildActivity(ExercisesListActivity.class, intent).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView2);
        List<Exercise> exercises = new ExercisesMaster(activity).loadExercises("Nf3");
        assertEquals(exercises.size(), list.getAdapter().getItemCount());
        // The first row, a locked row and a later row, all below the list's size.
        for (int position : new int[]{0, 17, 76}) {
            assertEquals("Exercise " + (position + 1), text(row(list, position), R.id.textViewExerciseItemNumber));
            assertEquals(exercises.get(position).getName(), text(row(list, position), R.id.textViewExerciseItemName));
            assertEquals(exercises.get(position).isLocked() ? View.VISIBLE : View.GONE,
                    row(list, position).findViewById(R.id.imageViewExerciseItemLock).getVisibility());
        }

        // Row 17 is locked, so no activity is started.
        row(list, 17).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        View solvable = row(list, 2);
        assertEquals(View.GONE, solvable.findViewById(R.id.textViewExerciseItemResolved).getVisibility());
        solvable.performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The extra is the tapped row's position.
        assertEquals(2, started.getIntExtra(ExerciseActivity.EXERCISE_INDEX, -1));

        // Built from the captured intent, as the system would start it.
        ExerciseActivity exercise = Robolectric.buildActivity(ExerciseActivity.class, started).setup().get();
        idle();
        assertEquals(exercises.get(2).getStartPositionFen(), exercise.mBoard.getFen());
        move(exercise, Square.E5, Square.D3);
        waitForReaction();
        // Backing out of ExerciseActivity sets the result intent that is sent to the list.
        exercise.onBackPressed();
        // Robolectric does not deliver the result by itself; receiveResult hands it to the list's
        // result callback.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(exercise).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.textViewExerciseItemResolved).getVisibility());
        // The scroll position is the index the exercise returned.
        assertEquals(2, activity.mScrollPosition);
    }
}
