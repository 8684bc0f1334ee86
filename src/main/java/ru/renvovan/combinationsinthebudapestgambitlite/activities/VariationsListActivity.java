/*
 * Shows a scrolling list of variations loaded once through VariationsMaster, opens
 * ExercisesListActivity for an unlocked variation, and restores the scroll position when that
 * screen returns. onCreate sets up the RecyclerView, loads mVariations, builds the adapter and
 * registers the result launcher. VariationHolder rows share the activity's mVariations and
 * mScrollPosition fields, and a row click records its position before launching. The result
 * callback replaces mScrollPosition with the returned value and rebuilds the adapter so the list
 * jumps there.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.VariationsMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Variation;

public class VariationsListActivity extends AppCompatActivity {
    /**
     * The first two keys go out to ExercisesListActivity; the third is read back from its result
     * as a zero-based scroll index.
     */
    final static String VARIATION_ID = "VARIATION_ID";
    final static String VARIATION_NUMBER = "VARIATION_NUMBER";
    final static String VARIATION_NUMBER_RETURNED = "VARIATION_NUMBER_RETURNED";

    Context mContext;

    VariationsMaster mVariationsMaster;

    List<Variation> mVariations;

    RecyclerView mRecyclerView;
    VariationAdapter mVariationAdapter;
    /**
     * Zero-based adapter index passed to scrollToPosition each time the adapter is rebuilt.
     */
    int mScrollPosition;

    ActivityResultLauncher<Intent> mExercisesListActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variations_list);

        mContext = this;

        mVariationsMaster = new VariationsMaster(mContext);

        mScrollPosition = 0;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Must run before updateRecyclerView, which dereferences mRecyclerView.
        initializeRecyclerView();

        // Loaded only here, so later rebuilds reuse this same list.
        mVariations = mVariationsMaster.loadVariationsList();
        updateRecyclerView();

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. Only RESULT_OK changes anything; any other code leaves the list as
        // it is, and mScrollPosition keeps the index set by the row click.
        mExercisesListActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        try {
                            Intent intent = result.getData();
                            if (intent != null) {
                                // A result without this extra yields 0, the top of the list.
                                mScrollPosition = intent.getIntExtra(VARIATION_NUMBER_RETURNED, 0);
                            } else {
                                mScrollPosition = 0;
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs whether or not the extra was read, so every OK result rebuilds
                            // and scrolls the list.
                            updateRecyclerView();
                        }

                    }
                });
    }

    private void initializeRecyclerView() {
        mRecyclerView = findViewById(R.id.recyclerView3);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Forces left-to-right layout regardless of the locale's text direction.
        mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    private void updateRecyclerView() {
        // A fresh adapter rebinds every row from mVariations, and then the list jumps to
        // mScrollPosition.
        mVariationAdapter = new VariationAdapter();
        mRecyclerView.setAdapter(mVariationAdapter);
        mRecyclerView.scrollToPosition(mScrollPosition);
    }

    private class VariationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Variation mVariation;

        private final TextView mItemNameTextView;
        private final TextView mItemNotationTextView;

        private final ImageView mItemLockImageView;
        private final ImageView mItemPositionImageView;

        private VariationHolder(View itemView) {
            super(itemView);

            LinearLayout LLvariationItem = itemView
                    .findViewById(R.id.LLvariationItem);

            mItemNameTextView = itemView.findViewById(R.id.textViewVariationItemName);
            mItemNotationTextView = itemView.findViewById(R.id.textViewVariationItemNotation);

            mItemLockImageView = itemView.findViewById(R.id.imageViewVariationItemLock);
            mItemPositionImageView = itemView.findViewById(R.id.imageViewVariationItemPosition);

            LLvariationItem.setOnClickListener(this);
        }

        private void bindVariation(Variation variation) {
            mVariation = variation;

            String variationName = VariationsMaster
                    .buildVariationName(mContext, mVariation.getVariationId());
            mItemNameTextView.setText(variationName);
            // Locked rows show the closed lock icon; unlocked rows hide the icon view entirely.
            if (mVariation.isLocked()) {
                mItemLockImageView.setVisibility(View.VISIBLE);
                mItemLockImageView.setImageResource(R.drawable.ic_outline_lock_green_36dp);
            } else {
                mItemLockImageView.setVisibility(View.GONE);
                mItemLockImageView.setImageResource(R.drawable.ic_baseline_lock_open_green_36dp);
            }
            String notation = mVariation.getVariationNotation();
            // A null notation becomes an empty string so a recycled row does not keep the previous
            // variation's text.
            if (notation != null) {
                mItemNotationTextView.setText(notation);
            } else {
                mItemNotationTextView.setText("");
            }

            int positionImage = mVariation.getVariationIcon();
            mItemPositionImageView.setImageResource(positionImage);

        }


        @Override
        public void onClick(View view) {
            // Converts the variation number to an adapter index, so number 3 becomes position 2.
            // This is stored even for locked rows, which launch nothing.
            mScrollPosition = mVariation.getVariationNumber() - 1;
            if (!mVariation.isLocked()) {
                Intent intent = new Intent(getApplicationContext(), ExercisesListActivity.class);
                intent.putExtra(VARIATION_ID, mVariation.getVariationId());
                intent.putExtra(VARIATION_NUMBER, mVariation.getVariationNumber());
                mExercisesListActivityLauncher.launch(intent);
            }
        }


    }

    private class VariationAdapter extends RecyclerView.Adapter<VariationHolder> {

        @NonNull
        @Override
        public VariationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.variation_list_item, parent, false);
            return new VariationHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull VariationHolder holder, int position) {
            // The adapter position indexes mVariations directly, so rows appear in list order.
            holder.bindVariation(mVariations.get(position));
        }

        @Override
        public int getItemCount() {
            return mVariations.size();
        }
    }
}
