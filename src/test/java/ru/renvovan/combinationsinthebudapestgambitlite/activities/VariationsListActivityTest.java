/*
 * Checks the variations screen end to end under Robolectric. The test builds
 * VariationsListActivity, reads the second of its four rows, taps it and then follows the intent
 * the tap started into ExercisesListActivity. That screen must finish with RESULT_OK when back is
 * pressed. Handing that result back to the list activity must restore mScrollPosition to the
 * tapped row's adapter position.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.renvovan.combinationsinthebudapestgambitlite.R;

@RunWith(RobolectricTestRunner.class)
public class VariationsListActivityTest {
    @Test
    public void aTappedVariationOpensItsExercisesAndBackScrollsToItsRow() {
        VariationsListActivity activity = Robolectric.buildActivity(VariationsListActivity.class).setup().get();
        ExerciseScreen.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView3);
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the second row. findViewHolderForAdapterPosition gives null for a row that
        // is not laid out, so this step needs setup() to have laid out the list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("Closed center variation",
                ((TextView) row.itemView.findViewById(R.id.textViewVariationItemName)).getText().toString());
        assertEquals("1. d4 Nf6 2. c4 e5 3. d5",
                ((TextView) row.itemView.findViewById(R.id.textViewVariationItemNotation)).getText().toString());

        row.itemView.findViewById(R.id.LLvariationItem).performClick();
        // The tap has to use startActivityForResult; a plain start would not be queued here and
        // would leave nothing to read.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExercisesListActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the variation key "d5", the same kind of key that
        // ExercisesMaster.loadExercises takes.
        assertEquals("d5", started.getStringExtra(VariationsListActivity.VARIATION_ID));

        ExercisesListActivity exercises = Robolectric.buildActivity(ExercisesListActivity.class, started).setup().get();
        assertEquals("Closed center variation", exercises.getTitle().toString());
        exercises.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(exercises).getResultCode());

        // The field is reset first so that the assertion below can only pass if the returned
        // result sets it back to 1.
        activity.mScrollPosition = 0;
        // The result intent of the exercises screen is what tells the list which row to scroll to.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(exercises).getResultIntent());
        assertEquals(1, activity.mScrollPosition);
    }
}
