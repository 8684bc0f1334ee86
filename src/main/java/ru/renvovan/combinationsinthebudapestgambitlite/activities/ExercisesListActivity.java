/*
 * Shows one variation's exercises as a scrolling list, loaded from ExercisesMaster using the
 * variation id from the launching intent, and opens an unlocked exercise in ExerciseActivity
 * through an activity-result launcher. When ExerciseActivity returns RESULT_OK, the list is loaded
 * again, the adapter is rebuilt and the list scrolls to the index that came back. mScrollPosition
 * is shared by the row click, the result callback and updateRecyclerView. On back, the variation's
 * zero-based row is handed to the caller.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.ExercisesMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.VariationsMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

/**
 * Lists the exercises of one variation in the order loadExercises returns them, which is the
 * order ExerciseActivity indexes.
 */
public class ExercisesListActivity extends AppCompatActivity {
    /**
     * The activity itself, kept so the holder and adapter can inflate rows and read strings.
     */
    Context mContext;

    ExercisesMaster mExercisesMaster;

    /**
     * Taken from the launching intent and used three ways: for the title, for loading the
     * exercises and as an extra for ExerciseActivity.
     */
    String mVariationId;
    /**
     * One-based number, only forwarded to ExerciseActivity and returned on back as a zero-based
     * row.
     */
    int mVariationNumber;
    List<Exercise> mExercises;

    RecyclerView mRecyclerView;
    ExerciseAdapter mExerciseAdapter;
    /**
     * Row to show after the next rebuild: 0 at start, the tapped index on a click, then the index
     * ExerciseActivity returns.
     */
    int mScrollPosition;

    /**
     * Registered in onCreate; launch is called only from a row click.
     */
    ActivityResultLauncher<Intent> mExerciseActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises_list);

        mContext = this;

        mExercisesMaster = new ExercisesMaster(mContext);
        mVariationId = getIntent().getStringExtra(VariationsListActivity.VARIATION_ID);
        // The default of 1 makes onBackPressed return row 0 when the extra is missing (1 - 1 = 0).
        mVariationNumber = getIntent().getIntExtra(VariationsListActivity.VARIATION_NUMBER, 1);

        mScrollPosition = 0;

        setTitle(VariationsMaster.buildVariationName(mContext, mVariationId));
        // Must run before updateRecyclerView, which uses mRecyclerView and needs the layout
        // manager to lay out any rows.
        initializeRecyclerView();

        // Loaded before the adapter is set, because getItemCount and bindExercise read mExercises.
        mExercises = mExercisesMaster.loadExercises(mVariationId);
        updateRecyclerView();

        // AndroidX requires registration before the activity is started, so this stays in
        // onCreate.
        mExerciseActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any other result code, such as a cancelled one, leaves the list and
                    // mScrollPosition as they were.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        if (intent != null) {
                            // A missing extra gives 0, so the list scrolls to its top.
                            mScrollPosition = intent.getIntExtra(ExerciseActivity.EXERCISE_INDEX_RETURNED, 0);
                        } else {
                            mScrollPosition = 0;
                        }
                        // Reloaded, so that an exercise solved meanwhile shows as solved.
                        mExercises = mExercisesMaster.loadExercises(mVariationId);
                        updateRecyclerView();
                    }
                });
    }

    private void initializeRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView2);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Forces left-to-right so rows are not mirrored in right-to-left locales.
        mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * A new adapter is set instead of notifying the old one, so every row is bound again from the
     * current mExercises. The scroll comes after setAdapter so that it applies to the new rows.
     */
    private void updateRecyclerView() {
        mExerciseAdapter = new ExerciseAdapter();
        mRecyclerView.setAdapter(mExerciseAdapter);
        mRecyclerView.scrollToPosition(mScrollPosition);
    }

    @Override
    public void onBackPressed() {
        // VariationsListActivity counts its rows from 0 and its variations from 1.
        Intent intent = getIntent();
        // For example, variation number 3 comes back as row 2.
        intent.putExtra(VariationsListActivity.VARIATION_NUMBER_RETURNED, mVariationNumber - 1);
        // Reuses the incoming intent as the result, so the caller also gets back the extras it
        // sent.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Row view for one exercise; a tap opens it only when it is unlocked.
     */
    private class ExerciseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on each bind, because a recycled holder moves to other positions; onClick reads it.
         */
        private int mExerciseIndex;
        private Exercise mExercise;

        private final TextView mItemNumberTextView;
        private final TextView mItemNameTextView;
        private final TextView mItemResolvedTextView;

        private final ImageView mItemLockImageView;

        private ExerciseHolder(View itemView) {
            super(itemView);

            // The click listener sits on this container, so a tap anywhere in the row counts.
            LinearLayout LLexerciseItem = itemView.findViewById(R.id.LLexerciseItem);

            mItemNumberTextView = itemView.findViewById(R.id.textViewExerciseItemNumber);
            mItemNameTextView = itemView.findViewById(R.id.textViewExerciseItemName);
            mItemResolvedTextView = itemView.findViewById(R.id.textViewExerciseItemResolved);

            mItemLockImageView = itemView.findViewById(R.id.imageViewExerciseItemLock);

            LLexerciseItem.setOnClickListener(this);
        }

        private void bindExercise(int exerciseIndex) {
            mExerciseIndex = exerciseIndex;
            mExercise = mExercises.get(exerciseIndex);

            // Labels are one-based: index 0 reads as the exercise string followed by 1.
            mItemNumberTextView.setText(mContext.getString(R.string.exercise) + " " + (mExerciseIndex + 1));
            mItemNameTextView.setText(mExercise.getName());
            // GONE rather than INVISIBLE, so a hidden lock or solved mark takes no space in the
            // row.
            mItemLockImageView.setVisibility(mExercise.isLocked() ? View.VISIBLE : View.GONE);
            mItemResolvedTextView.setVisibility(mExercise.isResolved() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // A tap on a locked row does nothing and shows no message.
            if (!mExercise.isLocked()) {
                // Kept so that a later rebuild returns to this row; a RESULT_OK result overwrites
                // it with the returned index.
                mScrollPosition = mExerciseIndex;
                Intent intent = new Intent(getApplicationContext(), ExerciseActivity.class);
                intent.putExtra(ExerciseActivity.VARIATION_ID, mVariationId);
                intent.putExtra(ExerciseActivity.VARIATION_NUMBER, mVariationNumber);
                intent.putExtra(ExerciseActivity.EXERCISE_INDEX, mExerciseIndex);
                mExerciseActivityLauncher.launch(intent);
            }
        }
    }

    private class ExerciseAdapter extends RecyclerView.Adapter<ExerciseHolder> {

        @NonNull
        @Override
        public ExerciseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.exercise_list_item, parent, false);
            return new ExerciseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ExerciseHolder holder, int position) {
            // The adapter position is used directly as the index into mExercises.
            holder.bindExercise(position);
        }

        @Override
        public int getItemCount() {
            // Read from the current list each time, so a reload followed by a new adapter shows
            // its new length.
            return mExercises.size();
        }
    }
}
