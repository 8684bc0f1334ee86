/*
 * Runs a chess exercise screen: it loads all exercises of one variation, shows the chosen one's
 * start position on an eight-column RecyclerView board, and lets the user play the expected moves
 * by tapping a piece and then one of its highlighted targets. Each user move goes to
 * asyncAppReaction, which judges it at once and, after a delay on the main looper, plays the
 * scripted reply, marks the exercise solved or takes the move back. A second mode replays the
 * whole game move by move with comments. All handlers share the activity fields and must keep
 * mBoard, mCells and mCurrentMoveIndex in step.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.activities;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Rank;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveGenerator;
import com.github.bhlangonijr.chesslib.move.MoveGeneratorException;
import com.github.bhlangonijr.chesslib.move.MoveList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.CellsMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.CommentsForGamesMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.ExercisesMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.OtherAppsDatabaseMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.RateApplicationDatabaseMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.SettingsDatabaseMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.databases.VariationsMaster;
import ru.renvovan.combinationsinthebudapestgambitlite.dialogs.NewAppAnnounceDialog;
import ru.renvovan.combinationsinthebudapestgambitlite.dialogs.OtherChessAppsDialog;
import ru.renvovan.combinationsinthebudapestgambitlite.dialogs.VideoCoursesDialog;
import ru.renvovan.combinationsinthebudapestgambitlite.enums.HelpMode;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Cell;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;
import ru.renvovan.combinationsinthebudapestgambitlite.models.OtherApp;
import ru.renvovan.combinationsinthebudapestgambitlite.models.RateApplication;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Settings;

 /**
  * The activity has two modes, switched by mWatchTheGame. In exercise mode, taps build moves that
  * are checked against getMoveLists().get(0). In game mode, the arrow buttons step through
  * getGameMoveLists().get(0) from the absolute start position. In both modes mBoard holds the real
  * position, mCells mirrors it for drawing, and mCurrentMoveIndex counts the moves already on the
  * board.
  */
 public class ExerciseActivity extends AppCompatActivity {

    // Data and other
    Context mContext;
    ExercisesMaster mExercisesMaster;
    /**
     * Comes from the launching intent. It selects which exercises loadExercises returns and which
     * locked-exercise message fullVersionInfoDialog builds.
     */
    String mVariationId;
    int mVariationNumber;
    List<Exercise> mExercises;
    /**
     * Zero-based position of mExercise inside mExercises. It starts from the EXERCISE_INDEX extra,
     * moves with the arrow buttons and is handed back under EXERCISE_INDEX_RETURNED. The title
     * shows it plus one, so index 0 appears as number 1.
     */
    int mExerciseIndex;
    Exercise mExercise;
    CommentsForGamesMaster mCommentsForGamesMaster;
    /**
     * The position the user sees. Every move is played or undone here first, and its FEN is then
     * pushed into mCells, so a handler must update the board before the cells, never the other way
     * round.
     */
    Board mBoard;
    CellsMaster mCellsMaster;
    /**
     * 64 cells in display order. The grid lays them out left to right, eight per row, so reversing
     * this list turns the drawn board by 180 degrees without changing mBoard.
     */
    List<Cell> mCells;
    /**
     * Pixels per dp from the display metrics; CellHolder multiplies mCellWidthInDp by it to size
     * each square in pixels.
     */
    float mDensity;
    /**
     * Width of one square in dp, computed once in calculateDimensions from the screen width; see
     * the worked example there.
     */
    int mCellWidthInDp;
    /**
     * Decides how the comment view is hidden: screens at least 600 dp tall set it INVISIBLE so its
     * space stays reserved, shorter ones set it GONE to give the room back.
     */
    int mScreenHeightInDp;
    /**
     * True while the full game is replayed. In this mode board taps are ignored, the help icon
     * becomes a forward arrow, and bindCell draws the game's marks instead of the exercise's.
     */
    boolean mWatchTheGame;
    SettingsDatabaseMaster mSettingsDatabaseMaster;
    Settings mSettings;
    /**
     * This field and the next two are copies of the stored settings. They are read on every bind
     * or move, so a menu toggle changes the field, saves mSettings and, where drawing changes,
     * rebuilds the adapter.
     */
    boolean mMarkVerticalsAndHorizontals;
    boolean mEnableSoundOfMoves;
    boolean mIndicatePreviousMoveOfGame;
    OtherAppsDatabaseMaster mOtherAppsDatabaseMaster;
    /**
     * Set once in onCreate to an app to announce, or null. onResume shows its dialog and then
     * clears it, so the announcement appears at most once per activity instance.
     */
    OtherApp mAppToAnnounce;

    // UI
    TextView mInfoTextView;
    /**
     * Mode button: its label names the mode it switches to, and it stays INVISIBLE until the
     * exercise is solved.
     */
    TextView mModeTextView;
    TextView mCommentTextView;
    /**
     * Back arrow for game mode, which takes back the last replayed game move.
     */
    ImageView mUndoImageView;
    /**
     * Shared button: the help icon in exercise mode and the forward arrow in game mode; its click
     * handler branches on mWatchTheGame.
     */
    ImageView mHelpOrForwardImageView;
    /**
     * Previous exercise arrow; mNextExerciseImageView below is the next exercise arrow. Both
     * hide at the ends of mExercises.
     */
    ImageView mPreviousExerciseImageView;
    ImageView mNextExerciseImageView;
    RecyclerView mRecyclerView;
    /**
     * Replaced by a fresh instance in updateRecyclerView, which forces every holder to be built
     * again; handlers that only change cell flags call notifyDataSetChanged on the existing one.
     */
    CellAdapter mCellAdapter;

    // Intent variables (tags)
    static final String VARIATION_ID = "VARIATION_ID";
    static final String VARIATION_NUMBER = "VARIATION_NUMBER";
    /**
     * Zero-based. onCreate passes it straight to mExercises.get, so a value outside the list makes
     * onCreate throw.
     */
    static final String EXERCISE_INDEX = "EXERCISE_INDEX";
    /**
     * Key for the result extra: onBackPressed and the action bar's back arrow store the current
     * mExerciseIndex under it so the caller can return to the exercise the user last had open.
     */
    static final String EXERCISE_INDEX_RETURNED = "EXERCISE_INDEX_RETURNED";

    // Some variables
    boolean mPendingMoveFinish;
    /**
     * True after a first tap has selected a piece and marked its targets; the next tap completes
     * the move, cancels the selection or moves it to another piece.
     */
    boolean mListenToUserTouch;
    /**
     * Cycles PENDING to BASIC to FULL on each tap of the help icon. BASIC paints the expected
     * move's from-square, FULL also its to-square, and NONE hides the icon once the exercise is
     * solved.
     */
    HelpMode mHelpMode;
    /**
     * Toggled by the flip menu item and combined with isWhiteStart in
     * firstRankShouldBeOnTheBottom. It is not reset when another exercise opens, so a turned board
     * stays turned.
     */
    boolean mFlipBoard;
    /**
     * True from the start of asyncAppReaction until its delayed callback has run. Navigation, the
     * mode button, the help button, the menu and back are ignored meanwhile, so the callback finds
     * the exercise and index it expects.
     */
    boolean mAsyncTaskIsRunning;
    /**
     * Set after each user move: true when the move matched the expected one or is listed as an
     * exception. bindCell then draws getSquaresMarkedDuringExercise for the current index.
     */
    boolean mMarkSquaresDuringExerciseAfterUserMove;
    /**
     * Wrong moves in a row for the current step. A correct move resets it to zero, so only three
     * misses in a row trigger automatic BASIC help.
     */
    int mNumberOfFailedAttempts;
    /**
     * Moves played from the start position in the active list. In exercise mode it counts both
     * user moves and scripted replies, and it indexes the move lists, the mark lists and the
     * comments.
     */
    int mCurrentMoveIndex;

    // Sound of move
    AudioManager mAudioManager;
    SoundPool mSoundPool;
    /**
     * Maximum volume of the music stream, kept as a float so playPieceSoundIfEnabled can divide
     * the current level by it and get a gain between 0 and 1.
     */
    float mMaxVolume;
    /**
     * Handle returned by SoundPool.load; passed to play for every move sound.
     */
    int mSoundId;





    /**
     * Builds everything in an order the later steps rely on. Views come first, then the exercise
     * and the board. calculateDimensions runs before the adapter creates holders that read the
     * square size. The help state is set before updateUI reads it. Settings are loaded before the
     * first bind reads them. The adapter exists before the click listeners that notify it are
     * attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        findViews();
        mContext = this;
        mExercisesMaster = new ExercisesMaster(mContext);
        mVariationId = getIntent().getStringExtra(VARIATION_ID);
        mVariationNumber = getIntent().getIntExtra(VARIATION_NUMBER,1);
        mExerciseIndex = getIntent().getIntExtra(EXERCISE_INDEX, 0);
        // Loads the whole variation, so the arrow buttons can move between exercises without
        // another query.
        mExercises = mExercisesMaster.loadExercises(mVariationId);
        mExercise = mExercises.get(mExerciseIndex);
        mCommentsForGamesMaster = new CommentsForGamesMaster(mContext);

        // Initialize the board
        mBoard = new Board();
        mBoard.loadFromFen(mExercise.getStartPositionFen());
        mCellsMaster = new CellsMaster(mContext);
        // mCells is still null on this first call; the list returned here becomes the cell list
        // that every later call updates.
        mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

        // Flip the board if needed
        if (mExercise.isWhiteStart() && mCells.get(0).getSquare() == Square.H1) {
            Collections.reverse(mCells);
        }
        if (!mExercise.isWhiteStart() && mCells.get(0).getSquare() == Square.A8) {
            Collections.reverse(mCells);
        }

        // Calculate screen width in dp units
        calculateDimensions();

        // Some values
        mWatchTheGame = false;
        mAsyncTaskIsRunning = false;
        // updateUI, called next, reads mHelpMode through updateHelpModeUI, so the help state has
        // to be set before it.
        mHelpMode = HelpMode.PENDING;

        // Update user interface
        updateUI();

        // Another context data
        mPendingMoveFinish = false;
        mListenToUserTouch = true;
        mMarkSquaresDuringExerciseAfterUserMove = false;
        mCurrentMoveIndex = 0;
        mNumberOfFailedAttempts = 0;
        mFlipBoard = false;

        // Settings
        mSettingsDatabaseMaster = new SettingsDatabaseMaster(mContext);
        // Read before the adapter is created, since bindCell checks mMarkVerticalsAndHorizontals
        // and mIndicatePreviousMoveOfGame on every bind.
        mSettings = mSettingsDatabaseMaster.loadSettings();
        mMarkVerticalsAndHorizontals = mSettings.isMarkVerticalsAndHorizontals();
        mEnableSoundOfMoves = mSettings.isEnableSoundOfMoves();
        mIndicatePreviousMoveOfGame = mSettings.isIndicatePreviousMoveOfGame();

        mOtherAppsDatabaseMaster = new OtherAppsDatabaseMaster(mContext);
        // Returns an app to announce or null; onResume acts on it.
        mAppToAnnounce = mOtherAppsDatabaseMaster.retrieveAppToAnnounce();

        // Initialize the RecyclerView
        initializeRecyclerView();
        // Creates the adapter; the first binds use the settings loaded above.
        updateRecyclerView();



        // Prepare the sound of moves
        mAudioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // SoundPool.Builder and AudioAttributes need API 21. Older devices use the legacy
        // constructor with at most 4 simultaneous streams on the music stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            this.mSoundPool = new SoundPool.Builder()
                    .setAudioAttributes(audioAttrib)
                    .build();
        } else {
            //noinspection deprecation
            this.mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC,100);
        }

        // Load the sound
        this.mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Loads the move sound once; its id is reused for every move.
        this.mSoundId=mSoundPool.load(mContext,R.raw.sound_of_chess_move,1);

        // Set OnClickListeners
        setOnClickListeners();
    }






     /**
      * Runs after onCreate and on each return to the screen. mAppToAnnounce is saved as announced
      * and cleared after its first showing, so it is not shown again on later resumes.
      */
     @Override
     protected void onResume() {
         super.onResume();
         if (mAppToAnnounce != null) {
             NewAppAnnounceDialog alert = new NewAppAnnounceDialog(mContext);
             alert.open();
             mOtherAppsDatabaseMaster.saveAnnouncedAppId(mAppToAnnounce.getId());
             mAppToAnnounce = null;
         }
     }






     @Override
     protected void onDestroy() {
         super.onDestroy();
         // Frees the SoundPool built in onCreate.
         this.mSoundPool.release();
     }





     /**
      * Binds the text and arrow views used by updateUI and the listeners; the board RecyclerView
      * is bound separately in initializeRecyclerView.
      */
     private void findViews() {
         mInfoTextView = findViewById(R.id.textView);
         mModeTextView = findViewById(R.id.textView4);
         mCommentTextView = findViewById(R.id.textView10);
         mUndoImageView = findViewById(R.id.imageView4);
         mHelpOrForwardImageView = findViewById(R.id.imageView5);
         mPreviousExerciseImageView = findViewById(R.id.imageView6);
         mNextExerciseImageView = findViewById(R.id.imageView7);
     }





     /**
      * Redraws every control that depends on mode and position from the shared fields, so callers
      * change the fields first and call this afterwards. The board squares are not touched here;
      * they are refreshed through mCellAdapter.
      */
     private void updateUI() {

         String defaultTitle = mContext.getString(R.string.exercise) + " " + (mExerciseIndex + 1);      // "Упражнение 1", "Упражнение 2", "Упражнение 3" и т.д.
         setTitle(mWatchTheGame ? mContext.getString(R.string.game) + " " + (mExerciseIndex + 1) : defaultTitle);       // "Игра 1", "Игра 2", "Игра 3" и т.д.

         // In game mode the subtitle is the variation name built from the exercise's variation id;
         // in exercise mode it is the exercise's own name.
         if (mWatchTheGame) {
             Objects.requireNonNull(getSupportActionBar()).setSubtitle(VariationsMaster.buildVariationName(mContext, mExercise.getVariationId()));
         } else {
             Objects.requireNonNull(getSupportActionBar()).setSubtitle(mExercise.getName());
         }

         // Exercise text
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
             // getColor with a theme argument needs API 23; older devices use the deprecated
             // one-argument form. The same split is repeated wherever a color is set.
             mInfoTextView.setTextColor(getResources().getColor(R.color.colorPrimary, null));
         } else {
             //noinspection deprecation
             mInfoTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
         }
         // After the last game move, mCurrentMoveIndex equals the game list's size and no
         // side-to-move prompt is shown. Otherwise the prompt follows mBoard's side to move.
         if (mWatchTheGame && mCurrentMoveIndex == mExercise.getGameMoveLists().get(0).size()) {
             mInfoTextView.setText("");
         } else {
             if (mBoard.getSideToMove() == Side.WHITE) {
                 mInfoTextView.setText(mContext.getString(R.string.whites_move));
             } else {
                 mInfoTextView.setText(mContext.getString(R.string.blacks_move));
             }
         }

         // Comment for game move
         if (mWatchTheGame) {
             // Comments are looked up by exercise id and by the number of game moves on the board,
             // so each replay step can show its own text. A null result means no comment for this
             // step.
             String commentForGameMove = mCommentsForGamesMaster.getCommentForGameMove(mExercise.getId(), mCurrentMoveIndex);
             if (commentForGameMove != null) {
                 mCommentTextView.setVisibility(View.VISIBLE);
                 mCommentTextView.setText(commentForGameMove);
             } else {
                 // With no comment the view is emptied; tall screens keep its space reserved and
                 // short ones collapse it, as in updateCommentForExerciseUI.
                 if (mScreenHeightInDp >= 600) {
                     mCommentTextView.setVisibility(View.INVISIBLE);
                 } else {
                     mCommentTextView.setVisibility(View.GONE);
                 }
                 mCommentTextView.setText("");
             }
         } else {
             if (mScreenHeightInDp >= 600) {
                 mCommentTextView.setVisibility(View.INVISIBLE);
             } else {
                 mCommentTextView.setVisibility(View.GONE);
             }
             mCommentTextView.setText("");
         }

         // Undo button
         if (mWatchTheGame) {
             // The back arrow appears only in game mode and only when at least one game move can
             // be taken back.
             if (mCurrentMoveIndex > 0) {
                 mUndoImageView.setVisibility(View.VISIBLE);
             } else {
                 mUndoImageView.setVisibility(View.INVISIBLE);
             }
         } else {
             mUndoImageView.setVisibility(View.INVISIBLE);
         }

         // Help mode
         updateHelpModeUI();

         // Bottom buttons
         updateBottomButtonsUI();
     }







     /**
      * Refreshes the mode button and the exercise arrows. The mode button stays hidden until the
      * exercise is solved, so the game can be watched only after solving. The arrows hide at the
      * ends: with 5 exercises, index 0 hides the left arrow and index 4 the right one.
      */
     private void updateBottomButtonsUI() {
         // Hide the mode button if not resolved
         if (mExercise.isResolved()) {
             mModeTextView.setVisibility(View.VISIBLE);
         } else {
             mModeTextView.setVisibility(View.INVISIBLE);
         }

         // Mode button label
         if (mWatchTheGame) {
             // The label names the mode the button switches to, not the current mode.
             mModeTextView.setText(mContext.getString(R.string.to_exercise));
         } else {
             mModeTextView.setText(mContext.getString(R.string.watch_the_game));
         }

         // Set arrows
         if (mExerciseIndex > 0) {
             mPreviousExerciseImageView.setVisibility(View.VISIBLE);
         } else {
             mPreviousExerciseImageView.setVisibility(View.INVISIBLE);
         }
         if (mExerciseIndex < mExercises.size()-1) {
             mNextExerciseImageView.setVisibility(View.VISIBLE);
         } else {
             mNextExerciseImageView.setVisibility(View.INVISIBLE);
         }
     }






     /**
      * In game mode mHelpOrForwardImageView is a forward arrow, shown while game moves remain. In
      * exercise mode it shows the outline icon for PENDING and the filled icon for BASIC, and it
      * is hidden for NONE and FULL. FULL is the last level the click handler can reach.
      */
     private void updateHelpModeUI() {
         if (mWatchTheGame) {
             if (mCurrentMoveIndex < mExercise.getGameMoveLists().get(0).size()) {
                 mHelpOrForwardImageView.setImageResource(R.drawable.ic_keyboard_arrow_right_green_36dp);
                 mHelpOrForwardImageView.setVisibility(View.VISIBLE);
             } else {
                 mHelpOrForwardImageView.setVisibility(View.INVISIBLE);
             }
         } else {
             // Draw a correct question mark or hide it
             if (mHelpMode == HelpMode.NONE) {
                 mHelpOrForwardImageView.setVisibility(View.INVISIBLE);
             } else if (mHelpMode == HelpMode.PENDING) {
                 mHelpOrForwardImageView.setImageResource(R.drawable.ic_baseline_help_outline_green_36dp);
                 mHelpOrForwardImageView.setVisibility(View.VISIBLE);
             } else if (mHelpMode == HelpMode.BASIC) {
                 mHelpOrForwardImageView.setImageResource(R.drawable.ic_baseline_help_green_36dp);
                 mHelpOrForwardImageView.setVisibility(View.VISIBLE);
             } else if (mHelpMode == HelpMode.FULL) {
                 mHelpOrForwardImageView.setVisibility(View.INVISIBLE);
             }
         }
     }






     /**
      * Empties the comment view with the same tall-screen rule as updateUI; asyncAppReaction calls
      * it after each judged move and after each scripted reply.
      */
     private void updateCommentForExerciseUI() {
         mCommentTextView.setText("");
         if (mScreenHeightInDp >= 600) {
             mCommentTextView.setVisibility(View.INVISIBLE);
         } else {
             mCommentTextView.setVisibility(View.GONE);
         }
     }







     /**
      * Wires the five buttons. The board-changing ones do nothing while mAsyncTaskIsRunning, so a
      * pending reaction is not overtaken by a reset or by a change of exercise.
      */
     private void setOnClickListeners() {

         // Previous exercise; openPreviousExercise does nothing at index 0.
         mPreviousExerciseImageView.setOnClickListener(view -> {
             if (!mAsyncTaskIsRunning) {
                 openPreviousExercise();
             }
         });

         // Next exercise; openNextExercise may show the full-version message instead of opening a
         // locked exercise.
         mNextExerciseImageView.setOnClickListener(view -> {
             if (!mAsyncTaskIsRunning) {
                 openNextExercise();
             }
         });

         // Toggles between exercise and game. Both directions reload a start position, clear all
         // cell flags and reset the index, the failure count and the help level. Going to the
         // exercise enables touches; going to the game disables them, because game moves come only
         // from the arrows.
         mModeTextView.setOnClickListener(view -> {
             if (!mAsyncTaskIsRunning) {
                 if (mWatchTheGame) {

                     // Reset the board
                     mBoard.loadFromFen(mExercise.getStartPositionFen());
                     // Back to the exercise: its own start position is loaded and drawn.
                     mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

                     // Set all cells not selected
                     for (Cell cell : mCells) {
                         cell.setMoveCanBeDoneFromThisCell(false);
                         cell.setMoveCanBeDoneToThisCell(false);
                         cell.setMoveWasDoneFromThisCell(false);
                         cell.setMoveWasDoneToThisCell(false);
                     }
                     mCellAdapter.notifyDataSetChanged();

                     // Clear a pending move
                     mListenToUserTouch = true;
                     mWatchTheGame = false;
                     mPendingMoveFinish = false;
                     mCurrentMoveIndex = 0;
                     mNumberOfFailedAttempts = 0;
                     mHelpMode = HelpMode.PENDING;

                     // Update user interface
                     updateUI();

                 } else {

                     // Reset the board
                     mBoard.loadFromFen(Exercise.getAbsoluteStartPositionFen());
                     // The game starts from Exercise.getAbsoluteStartPositionFen rather than the
                     // exercise position, so the game list is replayed from its first move.
                     mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

                     // Set all cells not selected
                     for (Cell cell : mCells) {
                         cell.setMoveCanBeDoneFromThisCell(false);
                         cell.setMoveCanBeDoneToThisCell(false);
                         cell.setMoveWasDoneFromThisCell(false);
                         cell.setMoveWasDoneToThisCell(false);
                     }
                     mCellAdapter.notifyDataSetChanged();

                     // Clear a pending move
                     mWatchTheGame = true;
                     mPendingMoveFinish = false;
                     mListenToUserTouch = false;
                     mCurrentMoveIndex = 0;
                     mNumberOfFailedAttempts = 0;
                     mHelpMode = HelpMode.PENDING;

                     // Update user interface
                     updateUI();
                 }
             }
         });

         // Steps one game move back. After the undo, the last move still on the board is at
         // mCurrentMoveIndex - 2 of the game list, because the index is lowered only at the end.
         // For example, with 3 moves played, move 2 is undone and move 1 is highlighted; with 1
         // move played, nothing is highlighted.
         mUndoImageView.setOnClickListener(view -> {
             if (mCurrentMoveIndex > 0) {

                 // Take back a move from the chess board
                 mBoard.undoMove();
                 playPieceSoundIfEnabled();         // Play sound of move

                 // The return value is ignored here, so this step relies on updatePosition
                 // refreshing the cells inside mCells itself.
                 mCellsMaster.updatePosition(mCells, mBoard.getFen());

                 // Mark enemy move
                 if (mCurrentMoveIndex > 1) {
                     // Mark second last move
                     Move markMove = mExercise.getGameMoveLists().get(0).get(mCurrentMoveIndex-2);

                     // Only the was-done flags are set; the selection flags are already clear in
                     // game mode.
                     for (Cell cell : mCells) {

                         if (cell.getSquare() == markMove.getFrom()) {
                             cell.setMoveWasDoneFromThisCell(true);
                         } else {
                             cell.setMoveWasDoneFromThisCell(false);
                         }

                         if (cell.getSquare() == markMove.getTo()) {
                             cell.setMoveWasDoneToThisCell(true);
                         } else {
                             cell.setMoveWasDoneToThisCell(false);
                         }
                     }
                 } else {
                     // There is no second last move
                     for (Cell cell : mCells) {
                         // Deselect enemy move
                         cell.setMoveWasDoneFromThisCell(false);
                         cell.setMoveWasDoneToThisCell(false);
                     }
                 }
                 mCellAdapter.notifyDataSetChanged();

                 // Current move index minus one
                 mCurrentMoveIndex--;

                 // Update user interface (comment for game move)
                 updateUI();
             }
         });

         // Does two jobs. In game mode with moves left, it plays the next game move, marks its
         // from and to squares, advances the index and redraws. Otherwise it raises the help level
         // by one step, PENDING to BASIC to FULL, and rebinds the board so that bindCell paints
         // the hint.
         mHelpOrForwardImageView.setOnClickListener(view -> {
             if (!mAsyncTaskIsRunning) {
                 // Once every game move has been played, a tap falls through to the help branch;
                 // the arrow is hidden then by updateHelpModeUI.
                 if (mWatchTheGame && mCurrentMoveIndex < mExercise.getGameMoveLists().get(0).size()) {

                     // Get the move from the list
                     Move move = mExercise.getGameMoveLists().get(0).get(mCurrentMoveIndex);

                     // Do the move on the chess board
                     mBoard.doMove(move);
                     playPieceSoundIfEnabled();      // Play sound of move

                     // Update cells on screen
                     mCellsMaster.updatePosition(mCells, mBoard.getFen());

                     // Mark enemy move
                     for (Cell cell : mCells) {

                         if (cell.getSquare() == move.getFrom()) {
                             cell.setMoveWasDoneFromThisCell(true);
                         } else {
                             cell.setMoveWasDoneFromThisCell(false);
                         }

                         if (cell.getSquare() == move.getTo()) {
                             cell.setMoveWasDoneToThisCell(true);
                         } else {
                             cell.setMoveWasDoneToThisCell(false);
                         }
                     }
                     mCellAdapter.notifyDataSetChanged();

                     // Current move index plus one
                     mCurrentMoveIndex++;

                     // Update user interface (comment for game move)
                     updateUI();

                 } else {
                     // Help mode elevation
                     if (mHelpMode == HelpMode.PENDING) {
                         mHelpMode = HelpMode.BASIC;
                     } else if (mHelpMode == HelpMode.BASIC) {
                         mHelpMode = HelpMode.FULL;
                     }

                     updateHelpModeUI();
                     // The hint is drawn in bindCell, so all cells are rebound after the level
                     // changes.
                     mCellAdapter.notifyDataSetChanged();
                 }
             }
         });

     }






     private void initializeRecyclerView() {
         mRecyclerView = findViewById(R.id.recyclerView);
         // Eight columns make the 64 cells an 8 by 8 grid filled row by row, so list position p
         // sits at row p / 8 and column p % 8; for example, position 10 is the third cell of the
         // second row.
         GridLayoutManager layoutManager = new GridLayoutManager(mContext, 8);
         mRecyclerView.setLayoutManager(layoutManager);
         mRecyclerView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);             // Always LTR to keep corresponding indexes to squares
     }






     /**
      * Creates a new adapter instead of notifying the old one, so every CellHolder is built and
      * bound again. The settings menu items call it after changing the label or highlight options.
      */
     private void updateRecyclerView() {
         // Cell adapter
         mCellAdapter = new CellAdapter();
         mRecyclerView.setAdapter(mCellAdapter);
     }






     @Override
     public void onBackPressed() {
         // Ignored entirely while a reaction is pending. Otherwise the current mExerciseIndex is
         // written into the launching intent, which is returned as the result before the screen
         // closes.
         if (!mAsyncTaskIsRunning) {
             // Return the current exercise index to the calling activity
             Intent intent = getIntent();
             intent.putExtra(EXERCISE_INDEX_RETURNED, mExerciseIndex);
             setResult(RESULT_OK, intent);
             super.onBackPressed();
         }
     }






     /**
      * Each setting has an on item and an off item, and exactly one of each pair is visible,
      * chosen from the current field. invalidateOptionsMenu after a toggle runs this method again,
      * which swaps them.
      */
     @Override
     public boolean onCreateOptionsMenu(Menu menu) {

         // Inflate menu, add items to the action bar if it is present.
         getMenuInflater().inflate(R.menu.exercise_activity_menu, menu);

         // Mark verticals and horizontals / Не отображать вертикали и горизонтали
         MenuItem itemMarkVerticalsAndHorizontals = menu.findItem(R.id.menu_item_mark_verticals_and_horizontals);
         itemMarkVerticalsAndHorizontals.setVisible(!mMarkVerticalsAndHorizontals);

         MenuItem itemDoNotMarkVerticalsAndHorizontals = menu.findItem(R.id.menu_item_do_not_mark_verticals_and_horizontals);
         itemDoNotMarkVerticalsAndHorizontals.setVisible(mMarkVerticalsAndHorizontals);

         // Enable sound of moves / Выключить звук ходов
         MenuItem itemEnableSoundOfMoves = menu.findItem(R.id.menu_item_enable_sound_of_moves);
         itemEnableSoundOfMoves.setVisible(!mEnableSoundOfMoves);

         MenuItem itemDisableSoundOfMoves = menu.findItem(R.id.menu_item_disable_sound_of_moves);
         itemDisableSoundOfMoves.setVisible(mEnableSoundOfMoves);

         // Indicate previous move of game / Не отображать предыдущий ход партии
         MenuItem itemIndicatePreviousMoveOfGame = menu.findItem(R.id.menu_item_indicate_previous_move_of_game);
         itemIndicatePreviousMoveOfGame.setVisible(!mIndicatePreviousMoveOfGame);

         MenuItem itemDoNotIndicatePreviousMoveOfGame = menu.findItem(R.id.menu_item_do_not_indicate_previous_move_of_game);
         itemDoNotIndicatePreviousMoveOfGame.setVisible(mIndicatePreviousMoveOfGame);

         // Video course
         MenuItem itemVideoCourse = menu.findItem(R.id.menu_item_video_course);
         // The video course item is shown only when the device language is ru or uk.
         String language = Locale.getDefault().getLanguage();
         itemVideoCourse.setVisible(language.equals("ru") || language.equals("uk"));

         return super.onCreateOptionsMenu(menu);

     }






     /**
      * Every item is ignored while a reaction is pending. Reset returns to the start of the
      * current mode. Flip toggles mFlipBoard and reverses mCells only, so mBoard, the index and
      * the flags stay as they were, while firstRankShouldBeOnTheBottom flips its answer and the
      * labels move. Setting toggles save the whole Settings object and refresh the menu.
      */
     @Override
     public boolean onOptionsItemSelected(MenuItem item) {

         if (!mAsyncTaskIsRunning) {
             // Handle action bar item clicks here.

             int id = item.getItemId();

             if (id == android.R.id.home) {                         // "Go back" arrow in the action bar

                 // Return the current exercise index to the calling activity, as onBackPressed does
                 Intent intent = getIntent();
                 intent.putExtra(EXERCISE_INDEX_RETURNED, mExerciseIndex);
                 setResult(RESULT_OK, intent);

                 // Close activity
                 finish();

             } else if (id == R.id.menu_item_reset_all_moves) {

                 // Reset the board
                 if (mWatchTheGame) {
                     // Reset uses the absolute start position in game mode and the exercise
                     // position otherwise; touches come back only in exercise mode.
                     mBoard.loadFromFen(Exercise.getAbsoluteStartPositionFen());
                 } else {
                     mBoard.loadFromFen(mExercise.getStartPositionFen());
                 }
                 mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

                 // Set all cells not selected
                 for (Cell cell : mCells) {
                     cell.setMoveCanBeDoneFromThisCell(false);
                     cell.setMoveCanBeDoneToThisCell(false);
                     cell.setMoveWasDoneFromThisCell(false);
                     cell.setMoveWasDoneToThisCell(false);
                 }
                 mCellAdapter.notifyDataSetChanged();

                 // Set some variables
                 mListenToUserTouch = !mWatchTheGame;
                 mPendingMoveFinish = false;
                 mCurrentMoveIndex = 0;
                 mNumberOfFailedAttempts = 0;
                 mHelpMode = HelpMode.PENDING;

                 // Update user interface
                 updateUI();

             } else if (id == R.id.menu_item_flip_the_board) {

                 // Flip the board
                 mFlipBoard = !mFlipBoard;

                 // Flip the chess board
                 Collections.reverse(mCells);

                 // Notify the Adapter
                 mCellAdapter.notifyDataSetChanged();

             } else if (id == R.id.menu_item_mark_verticals_and_horizontals) {

                 // Mark verticals and horizontals
                 mMarkVerticalsAndHorizontals = true;

                 // Save settings
                 mSettings.setMarkVerticalsAndHorizontals(true);
                 // Saved at once, then the menu swaps the pair and the adapter is rebuilt so every
                 // square redraws its labels.
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

                 // Update recycler view
                 updateRecyclerView();

             } else if (id == R.id.menu_item_do_not_mark_verticals_and_horizontals) {

                 // Do not mark verticals and horizontals
                 mMarkVerticalsAndHorizontals = false;

                 // Save settings
                 mSettings.setMarkVerticalsAndHorizontals(false);
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

                 // Update recycler view
                 updateRecyclerView();

             } else if (id == R.id.menu_item_enable_sound_of_moves) {

                 // Enable sound of moves
                 mEnableSoundOfMoves = true;

                 // Save settings
                 mSettings.setEnableSoundOfMoves(true);
                 // The sound toggle needs no redraw, since the field is read only when a move is
                 // played.
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

             } else if (id == R.id.menu_item_disable_sound_of_moves) {

                 // Disable sound of moves
                 mEnableSoundOfMoves = false;

                 // Save settings
                 mSettings.setEnableSoundOfMoves(false);
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

             } else if (id == R.id.menu_item_indicate_previous_move_of_game) {

                 // Indicate previous move of game
                 mIndicatePreviousMoveOfGame = true;

                 // Save settings
                 mSettings.setIndicatePreviousMoveOfGame(true);
                 // Rebuilding the adapter lets bindCell repaint the last move in blue or as a
                 // plain square under the new setting.
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

                 // Update recycler view
                 updateRecyclerView();

             } else if (id == R.id.menu_item_do_not_indicate_previous_move_of_game) {

                 // Do not indicate previous move of game
                 mIndicatePreviousMoveOfGame = false;

                 // Save settings
                 mSettings.setIndicatePreviousMoveOfGame(false);
                 mSettingsDatabaseMaster.saveSettings(mSettings);

                 // Update menu
                 invalidateOptionsMenu();

                 // Update recycler view
                 updateRecyclerView();

             } else if (id == R.id.menu_item_other_applications) {

                 // Dialog with other applications
                 OtherChessAppsDialog dialog = new OtherChessAppsDialog(mContext);
                 dialog.open();

             } else if (id == R.id.menu_item_video_course) {

                 // Video course
                 VideoCoursesDialog dialog = new VideoCoursesDialog(mContext);
                 dialog.open();
             }

         }

         return super.onOptionsItemSelected(item);
     }







     /**
      * Binds list position p to mCells.get(p). mCells is reordered or refreshed elsewhere and the
      * adapter is told through notifyDataSetChanged, so the adapter keeps no state of its own.
      */
     private class CellAdapter extends RecyclerView.Adapter<CellHolder> {

         @Override
         public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             LayoutInflater inflater = LayoutInflater.from(mContext);
             View view = inflater.inflate(R.layout.cell_item, parent, false);
             return new CellHolder(view);
         }

         @Override
         public void onBindViewHolder(CellHolder holder, int position) {
             holder.bindCell(mCells.get(position));
         }

         @Override
         public int getItemCount() {
             return mCells.size();
         }
     }







     /**
      * One square of the board. bindCell picks its background, target dot, edge labels and piece
      * image from the Cell and the activity fields; onClick turns taps into moves for the
      * exercise.
      */
     private class CellHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

         /**
          * The Cell last bound to this holder; onClick reads it, so it always refers to the square
          * this holder is showing.
          */
         private Cell mCell;
         private final ImageView mItemImageView;
         private final TextView mDigitTextView;
         private final TextView mLetterTextView;
         private final ImageView mSmallRoundImageView;

         /**
          * Each square's size is set here in pixels from the dp width. For example, 50 dp at
          * density 2.625 gives (int) 131.25 = 131 pixels, so the eight columns take 1048 pixels.
          * calculateDimensions must therefore run before any holder is created.
          */
         private CellHolder(View itemView) {
             super(itemView);

             // Get layout of item
             final FrameLayout frameLayout = itemView.findViewById(R.id.frameLayout);
             mItemImageView = itemView.findViewById(R.id.imageView);
             mDigitTextView = itemView.findViewById(R.id.textView14);
             mLetterTextView = itemView.findViewById(R.id.textView15);
             mSmallRoundImageView = itemView.findViewById(R.id.smallRoundImageView);

             // Set OnClickListeners for imageView of an item
             mItemImageView.setOnClickListener(this);

             // Set the item size in pixels
             frameLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (mCellWidthInDp * mDensity), (int) (mCellWidthInDp * mDensity)));
         }

         /**
          * Holders are reused, so every visual property is set on each bind, including hiding the
          * dot and labels. The background is chosen in order: a square marked by the exercise or
          * game, then the selected source square, then the last move, then the plain texture. In
          * exercise mode, help squares are painted over the last three.
          */
         private void bindCell(Cell cell) {
             mCell = cell;
             // Light and dark squares follow the same rules and differ only in colors: light
             // green, light blue and the light texture here, darker ones in the else branch.
             if (mCell.squareIsWhite()) {

                 // Color of background depending on user's move
                 boolean markedSquare;
                 if (mWatchTheGame) {        // watch the game
                     // The game's marks are taken for the number of moves played, so each replay
                     // step can show its own set of squares; a null entry means none.
                     List<Square> markedSquares = mExercise.getSquaresMarkedDuringGame().get(0).get(mCurrentMoveIndex);
                     markedSquare = (markedSquares != null && markedSquares.contains(mCell.getSquare()));
                 } else {
                     // Exercise: mark squares after user move
                     if (mMarkSquaresDuringExerciseAfterUserMove) {
                         // After a user move, the exercise's marks for the new index apply only
                         // when that move was right or listed as an exception, so a wrong move
                         // does not show marks meant for the correct line.
                         List<List<List<Square>>> field = mExercise.getSquaresMarkedDuringExercise();
                         // Missing mark data for the exercise means no marks, not an error.
                         if (field != null && field.get(0) != null) {
                             List<Square> markedSquares = field.get(0).get(mCurrentMoveIndex);
                             markedSquare = (markedSquares != null && markedSquares.contains(mCell.getSquare()));
                         } else {
                             markedSquare = false;
                         }
                     } else {
                         markedSquare = false;
                     }
                     // When the exercise begins: also mark squares marked before the exercise (not in watch the game mode)
                     if (mCurrentMoveIndex == 0) {
                         // Marks defined before the exercise are added at index 0 and can turn a
                         // false from above into true; they disappear as soon as a move is played.
                         List<Square> markedSquares = mExercise.getSquaresMarkedBeforeExercise();
                         if (markedSquares != null && markedSquares.contains(mCell.getSquare())) {
                             markedSquare = true;
                         }
                     }
                 }

                 // Set correct background
                 if (markedSquare) {
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                     } else {
                         //noinspection deprecation
                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                     }
                 } else {
                     if (mCell.isMoveCanBeDoneFromThisCell()) {
                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                             mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                         } else {
                             //noinspection deprecation
                             mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                         }
                     } else {
                         if (mCell.isMoveWasDoneToThisCell() || mCell.isMoveWasDoneFromThisCell()) {
                             // In game mode with the previous-move option off, the last move is
                             // still flagged on its cells but drawn as an ordinary square.
                             if (mWatchTheGame && !mIndicatePreviousMoveOfGame) {
                                 mItemImageView.setBackgroundResource(R.mipmap.square_light);
                             } else {
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                     mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueLight, null));
                                 } else {
                                     //noinspection deprecation
                                     mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueLight));
                                 }
                             }
                         } else {
                             mItemImageView.setBackgroundResource(R.mipmap.square_light);
                         }
                     }

                     // Display help if needed
                     if (!mWatchTheGame) {
                         // Help is drawn only while the active move list has a move at the current
                         // index; after the last move nothing is painted.
                         if (mCurrentMoveIndex < mExercise.getMoveLists().get(0).size()) {
                             Move move = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex);
                             // There may be a dual move
                             if (mBoard.getPiece(move.getFrom()) == Piece.NONE) {
                                 // The expected move's from-square is empty on mBoard, so the
                                 // position has left the main line; the hint comes from
                                 // getDualMoveForHelp for this exercise and index instead.
                                 move = mExercisesMaster.getDualMoveForHelp(mExercise, mCurrentMoveIndex);
                             }

                             // BASIC shows where to move from and FULL adds the target; PENDING
                             // and NONE paint nothing.
                             if (mHelpMode == HelpMode.BASIC) {
                                 // Display only "from" square
                                 if (mCell.getSquare() == move.getFrom()) {
                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                                     } else {
                                         //noinspection deprecation
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                                     }
                                 }
                             } else if (mHelpMode == HelpMode.FULL) {
                                 // Display "from" and "to" squares
                                 if (mCell.getSquare() == move.getFrom() || mCell.getSquare() == move.getTo()) {
                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight, null));
                                     } else {
                                         //noinspection deprecation
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreenLight));
                                     }
                                 }
                             }
                         }
                     }
                 }

             } else {

                 // Color of background depending on user's move
                 boolean markedSquare;
                 // Same rules as the light branch, with the darker green, the darker blue and the
                 // dark texture.
                 if (mWatchTheGame) {        // watch the game
                     List<Square> markedSquares = mExercise.getSquaresMarkedDuringGame().get(0).get(mCurrentMoveIndex);
                     markedSquare = (markedSquares != null && markedSquares.contains(mCell.getSquare()));
                 } else {
                     // Exercise: mark squares after user move
                     if (mMarkSquaresDuringExerciseAfterUserMove) {
                         List<List<List<Square>>> field = mExercise.getSquaresMarkedDuringExercise();
                         if (field != null && field.get(0) != null) {
                             List<Square> markedSquares = field.get(0).get(mCurrentMoveIndex);
                             markedSquare = (markedSquares != null && markedSquares.contains(mCell.getSquare()));
                         } else {
                             markedSquare = false;
                         }
                     } else {
                         markedSquare = false;
                     }
                     // When the exercise begins: also mark squares marked before the exercise (not in watch the game mode)
                     if (mCurrentMoveIndex == 0) {
                         List<Square> markedSquares = mExercise.getSquaresMarkedBeforeExercise();
                         if (markedSquares != null && markedSquares.contains(mCell.getSquare())) {
                             markedSquare = true;
                         }
                     }
                 }

                 // Set correct background
                 if (markedSquare) {
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                     } else {
                         //noinspection deprecation
                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                     }
                 } else {
                     if (mCell.isMoveCanBeDoneFromThisCell()) {
                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                             mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                         } else {
                             //noinspection deprecation
                             mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                         }
                     } else {
                         if (mCell.isMoveWasDoneToThisCell() || mCell.isMoveWasDoneFromThisCell()) {
                             if (mWatchTheGame && !mIndicatePreviousMoveOfGame) {
                                 mItemImageView.setBackgroundResource(R.mipmap.square_dark);
                             } else {
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                     mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueDark, null));
                                 } else {
                                     //noinspection deprecation
                                     mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorHoloBlueDark));
                                 }
                             }
                         } else {
                             mItemImageView.setBackgroundResource(R.mipmap.square_dark);
                         }
                     }

                     // Display help if needed
                     if (!mWatchTheGame) {
                         if (mCurrentMoveIndex < mExercise.getMoveLists().get(0).size()) {
                             Move move = mExercise.getMoveLists().get(0).get(mCurrentMoveIndex);
                             // There may be a dual move
                             if (mBoard.getPiece(move.getFrom()) == Piece.NONE) {
                                 move = mExercisesMaster.getDualMoveForHelp(mExercise, mCurrentMoveIndex);
                             }

                             if (mHelpMode == HelpMode.BASIC) {
                                 // Display only "from" square
                                 if (mCell.getSquare() == move.getFrom()) {
                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                     } else {
                                         //noinspection deprecation
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                     }
                                 }
                             } else if (mHelpMode == HelpMode.FULL) {
                                 // Display "from" and "to" squares
                                 if (mCell.getSquare() == move.getFrom() || mCell.getSquare() == move.getTo()) {
                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen, null));
                                     } else {
                                         //noinspection deprecation
                                         mItemImageView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                     }
                                 }
                             }
                         }
                     }
                 }
             }



             // Display small round image if a move can be done to this cell
             if (mCell.isMoveCanBeDoneToThisCell()) {
                 // The dot marks the legal targets of the selected piece, which onClick sets from
                 // the move generator.
                 mSmallRoundImageView.setVisibility(View.VISIBLE);
             } else {
                 mSmallRoundImageView.setVisibility(View.GONE);
             }


             // Display digit and letter small labels (1-8, a-h)
             if (mMarkVerticalsAndHorizontals) {
                 // With rank 1 at the bottom, rank digits go on the a-file cells and file letters
                 // on the first-rank cells; the else branch handles the turned board.
                 if (firstRankShouldBeOnTheBottom()) {
                     Square cellSquareSmall = mCell.getSquare();
                     // Digit small label
                     if (cellSquareSmall == Square.A1 || cellSquareSmall == Square.A2 || cellSquareSmall == Square.A3 ||
                             cellSquareSmall == Square.A4 || cellSquareSmall == Square.A5 || cellSquareSmall == Square.A6 ||
                             cellSquareSmall == Square.A7 || cellSquareSmall == Square.A8) {
                         // A1 lies on both labelled edges, so it gets a digit and a letter; on the
                         // turned board H8 does.
                         mDigitTextView.setVisibility(View.VISIBLE);
                         if (cellSquareSmall == Square.A1) {
                             mDigitTextView.setText("1");
                         } else if (cellSquareSmall == Square.A2) {
                             mDigitTextView.setText("2");
                         } else if (cellSquareSmall == Square.A3) {
                             mDigitTextView.setText("3");
                         } else if (cellSquareSmall == Square.A4) {
                             mDigitTextView.setText("4");
                         } else if (cellSquareSmall == Square.A5) {
                             mDigitTextView.setText("5");
                         } else if (cellSquareSmall == Square.A6) {
                             mDigitTextView.setText("6");
                         } else if (cellSquareSmall == Square.A7) {
                             mDigitTextView.setText("7");
                         } else {
                             mDigitTextView.setText("8");
                         }
                     } else {
                         mDigitTextView.setVisibility(View.GONE);
                     }

                     // Letter small label
                     if (cellSquareSmall == Square.A1 || cellSquareSmall == Square.B1 || cellSquareSmall == Square.C1 ||
                             cellSquareSmall == Square.D1 || cellSquareSmall == Square.E1 || cellSquareSmall == Square.F1 ||
                             cellSquareSmall == Square.G1 || cellSquareSmall == Square.H1) {
                         mLetterTextView.setVisibility(View.VISIBLE);
                         if (cellSquareSmall == Square.A1) {
                             mLetterTextView.setText("a");
                         } else if (cellSquareSmall == Square.B1) {
                             mLetterTextView.setText("b");
                         } else if (cellSquareSmall == Square.C1) {
                             mLetterTextView.setText("c");
                         } else if (cellSquareSmall == Square.D1) {
                             mLetterTextView.setText("d");
                         } else if (cellSquareSmall == Square.E1) {
                             mLetterTextView.setText("e");
                         } else if (cellSquareSmall == Square.F1) {
                             mLetterTextView.setText("f");
                         } else if (cellSquareSmall == Square.G1) {
                             mLetterTextView.setText("g");
                         } else {
                             mLetterTextView.setText("h");
                         }
                     } else {
                         mLetterTextView.setVisibility(View.GONE);
                     }
                 } else {
                                 // The board is turned: digits are on the h-file, letters on the 8th rank
                     Square cellSquareSmall = mCell.getSquare();
                     // Digit small label
                     if (cellSquareSmall == Square.H1 || cellSquareSmall == Square.H2 || cellSquareSmall == Square.H3 ||
                             cellSquareSmall == Square.H4 || cellSquareSmall == Square.H5 || cellSquareSmall == Square.H6 ||
                             cellSquareSmall == Square.H7 || cellSquareSmall == Square.H8) {
                         mDigitTextView.setVisibility(View.VISIBLE);
                         if (cellSquareSmall == Square.H1) {
                             mDigitTextView.setText("1");
                         } else if (cellSquareSmall == Square.H2) {
                             mDigitTextView.setText("2");
                         } else if (cellSquareSmall == Square.H3) {
                             mDigitTextView.setText("3");
                         } else if (cellSquareSmall == Square.H4) {
                             mDigitTextView.setText("4");
                         } else if (cellSquareSmall == Square.H5) {
                             mDigitTextView.setText("5");
                         } else if (cellSquareSmall == Square.H6) {
                             mDigitTextView.setText("6");
                         } else if (cellSquareSmall == Square.H7) {
                             mDigitTextView.setText("7");
                         } else {
                             mDigitTextView.setText("8");
                         }
                     } else {
                         mDigitTextView.setVisibility(View.GONE);
                     }

                                 // Letter small label
                     if (cellSquareSmall == Square.A8 || cellSquareSmall == Square.B8 || cellSquareSmall == Square.C8 ||
                             cellSquareSmall == Square.D8 || cellSquareSmall == Square.E8 || cellSquareSmall == Square.F8 ||
                             cellSquareSmall == Square.G8 || cellSquareSmall == Square.H8) {
                         mLetterTextView.setVisibility(View.VISIBLE);
                         if (cellSquareSmall == Square.A8) {
                             mLetterTextView.setText("a");
                         } else if (cellSquareSmall == Square.B8) {
                             mLetterTextView.setText("b");
                         } else if (cellSquareSmall == Square.C8) {
                             mLetterTextView.setText("c");
                         } else if (cellSquareSmall == Square.D8) {
                             mLetterTextView.setText("d");
                         } else if (cellSquareSmall == Square.E8) {
                             mLetterTextView.setText("e");
                         } else if (cellSquareSmall == Square.F8) {
                             mLetterTextView.setText("f");
                         } else if (cellSquareSmall == Square.G8) {
                             mLetterTextView.setText("g");
                         } else {
                             mLetterTextView.setText("h");
                         }
                     } else {
                         mLetterTextView.setVisibility(View.GONE);
                     }
                 }
             } else {
                 mDigitTextView.setVisibility(View.GONE);
                 mLetterTextView.setVisibility(View.GONE);
             }


             // Draw piece with image view
             Piece cellPiece = mCell.getPiece();
             // A null piece clears the image; otherwise a reused holder would keep showing the
             // piece it drew before.
             if (cellPiece != null) {
                 if (cellPiece == Piece.BLACK_BISHOP) {
                     mItemImageView.setImageResource(R.drawable.ic_bb);
                 } else if (cellPiece == Piece.BLACK_KNIGHT) {
                     mItemImageView.setImageResource(R.drawable.ic_bn);
                 } else if (cellPiece == Piece.BLACK_ROOK) {
                     mItemImageView.setImageResource(R.drawable.ic_br);
                 } else if (cellPiece == Piece.BLACK_KING) {
                     mItemImageView.setImageResource(R.drawable.ic_bk);
                 } else if (cellPiece == Piece.BLACK_QUEEN) {
                     mItemImageView.setImageResource(R.drawable.ic_bq);
                 } else if (cellPiece == Piece.BLACK_PAWN) {
                     mItemImageView.setImageResource(R.drawable.ic_bp);
                 } else if (cellPiece == Piece.WHITE_BISHOP) {
                     mItemImageView.setImageResource(R.drawable.ic_wb);
                 } else if (cellPiece == Piece.WHITE_KNIGHT) {
                     mItemImageView.setImageResource(R.drawable.ic_wn);
                 } else if (cellPiece == Piece.WHITE_ROOK) {
                     mItemImageView.setImageResource(R.drawable.ic_wr);
                 } else if (cellPiece == Piece.WHITE_KING) {
                     mItemImageView.setImageResource(R.drawable.ic_wk);
                 } else if (cellPiece == Piece.WHITE_QUEEN) {
                     mItemImageView.setImageResource(R.drawable.ic_wq);
                 } else if (cellPiece == Piece.WHITE_PAWN) {
                     mItemImageView.setImageResource(R.drawable.ic_wp);
                 }
             } else {
                 // Set empty (or null) bitmap
                 mItemImageView.setImageDrawable(null);
             }
         }




         /**
          * Two-tap state machine for the user's move, active only while touches are allowed and
          * not in game mode. The first tap on a piece of the side to move marks its legal targets.
          * The second tap plays the move, cancels by tapping the same piece again, or selects
          * another own piece instead; other taps do nothing.
          */
         @Override
         public void onClick(View view) {
             if (mListenToUserTouch) {
                 if (!mWatchTheGame) {       // Only in "To exercise" mode allow to user touch the board

                     Side moveSideColor = mBoard.getSideToMove();
                     Square cellSquare = mCell.getSquare();
                     Piece cellPiece = mCell.getPiece();

                     if (mPendingMoveFinish) {   // Pending move

                         // Second click (move from one cell to another)
                         if (mCell.isMoveCanBeDoneToThisCell()) {
                             // Finds the source cell by the flag set on the first tap; while a
                             // move is pending, exactly that cell carries it.
                             Cell markedCellForMove = mCellsMaster.loadCellFromWhichMoveCanBeDone(mCells);
                             Cell movedToCell = mCell;

                             // Check for "promotion of the pawn" event
                             Piece movedCellPiece = markedCellForMove.getPiece();
                             Square movedCellSquare = markedCellForMove.getSquare();
                             boolean promotion;
                             // A pawn of the starting side on its seventh rank, such as a white
                             // pawn on e7, promotes on any legal target, so the piece is chosen in
                             // a dialog before the move is built. Otherwise the move is built from
                             // the two squares only and carries no promotion piece.
                             if (mExercise.isWhiteStart()) {
                                 promotion = (movedCellPiece == Piece.WHITE_PAWN && movedCellSquare.getRank() == Rank.RANK_7);      // Promotion of a white pawn
                             } else {
                                 promotion = (movedCellPiece == Piece.BLACK_PAWN && movedCellSquare.getRank() == Rank.RANK_2);      // Promotion of a black pawn
                             }

                             if (promotion) {
                                 selectPieceForPawnPromotionDialog(markedCellForMove, movedToCell);
                             } else {
                                 // Move from the selected cell to the clicked cell
                                 Move move = new Move(markedCellForMove.getSquare(), movedToCell.getSquare());

                                 // Do the move on the chess board
                                 mBoard.doMove(move);
                                 // The mark check below compares against the expected move at
                                 // mCurrentMoveIndex, which still refers to this move, since the
                                 // index is incremented only after the cells are updated.
                                 playPieceSoundIfEnabled();     // Play sound of move

                                 // Mark squares during exercise: see if the user's move was an exception to mark
                                 if (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getFrom() == move.getFrom() &&
                                         mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getTo() == move.getTo()) {
                                     // Correct move (mark is correct)
                                     mMarkSquaresDuringExerciseAfterUserMove = true;
                                 } else {
                                     // Incorrect move (mark is incorrect) and may be an exception to mark
                                     mMarkSquaresDuringExerciseAfterUserMove = mExercisesMaster.isMarkSquaresDuringExerciseException(mExercise.getId(), mCurrentMoveIndex, move);
                                 }

                                 // Update cells on screen
                                 mCellsMaster.updatePosition(mCells, mBoard.getFen());

                                 // Update data for marking selected and moved cells
                                 for (Cell cell : mCells) {
                                     cell.setMoveCanBeDoneFromThisCell(false);
                                     cell.setMoveCanBeDoneToThisCell(false);

                                     // Compared by identity, which holds only while updatePosition
                                     // keeps the same Cell objects in mCells.
                                     if (cell == markedCellForMove) {
                                         cell.setMoveWasDoneFromThisCell(true);
                                     } else {
                                         cell.setMoveWasDoneFromThisCell(false);
                                     }

                                     if (cell == movedToCell) {
                                         cell.setMoveWasDoneToThisCell(true);
                                     } else {
                                         cell.setMoveWasDoneToThisCell(false);
                                     }
                                 }
                                 mCellAdapter.notifyDataSetChanged();

                                 // This move finished
                                 mPendingMoveFinish = false;
                                 // Touches stay off until asyncAppReaction's delayed callback
                                 // either plays the reply or takes this move back.
                                 mListenToUserTouch = false;
                                 // Incremented before asyncAppReaction is called, which therefore
                                 // judges the move at index - 1.
                                 mCurrentMoveIndex++;

                                 // Asynchronous application reaction to the user's move
                                 asyncAppReaction(ExerciseActivity.this, move);
                             }
                         } else if (mCell.isMoveCanBeDoneFromThisCell()) {       // Second click (undo first click)
                             // Tapping the selected piece again clears every target and leaves
                             // nothing selected.
                             for (Cell cell : mCells) {
                                 cell.setMoveCanBeDoneToThisCell(false);
                                 cell.setMoveCanBeDoneFromThisCell(false);
                             }

                             mCellAdapter.notifyDataSetChanged();
                             mPendingMoveFinish = false;
                         } else {                    // Click on another piece of the side to move
                             // Tapping another own piece moves the selection while
                             // mPendingMoveFinish stays true; if that piece has no legal moves,
                             // the previous marks stay as they are.
                             if (cellPiece != null && mCell.pieceColorIsTheSameAsMoveSideColor(moveSideColor)) {

                                 // Generate all legal moves for the side to move
                                 try {
                                     // Legal moves come from chesslib for the whole side to move
                                     // and are then filtered to those starting on the tapped
                                     // square; for example, a knight on g1 with f3 and h3 free
                                     // yields two targets.
                                     MoveList movesForMoveGenerator = MoveGenerator.generateLegalMoves(mBoard);

                                     // If there are opportunities for selected cell to move
                                     if (movesForMoveGenerator.size() > 0) {
                                         // All moves where cellSquare is in the from field of an item
                                         MoveList possibleMoves = new MoveList();
                                         for (Move move : movesForMoveGenerator) {
                                             if (move.getFrom() == cellSquare) {
                                                 possibleMoves.add(move);
                                             }
                                         }

                                         if (possibleMoves.size() > 0) {
                                             List<Square> toList = new ArrayList<>();
                                             for (Move move : possibleMoves) {
                                                 toList.add(move.getTo());
                                             }

                                             // Mark all cells where this cell may move
                                             for (Cell cell : mCells) {
                                                 if (toList.contains(cell.getSquare())) {
                                                     cell.setMoveCanBeDoneToThisCell(true);
                                                 } else {
                                                     cell.setMoveCanBeDoneToThisCell(false);
                                                 }

                                                 if (cell.getSquare() == cellSquare) {
                                                     cell.setMoveCanBeDoneFromThisCell(true);
                                                 } else {
                                                     cell.setMoveCanBeDoneFromThisCell(false);
                                                 }
                                             }

                                             mCellAdapter.notifyDataSetChanged();
                                         }
                                     }

                                 } catch (MoveGeneratorException e) {
                                     // A generator failure is only printed, and the selection
                                     // stays unchanged.
                                     e.printStackTrace();
                                 }

                             }
                         }

                     } else {        // Not pending move yet

                         // First click (a cell which may be moved)
                         if (cellPiece != null && mCell.pieceColorIsTheSameAsMoveSideColor(moveSideColor)) {

                             // Generate all legal moves for the side to move
                             try {
                                 MoveList movesForMoveGenerator = MoveGenerator.generateLegalMoves(mBoard);

                                 // If there are opportunities for selected cell to move
                                 if (movesForMoveGenerator.size() > 0) {
                                     // All moves where cellSquare is in the from field of an item
                                     MoveList possibleMoves = new MoveList();
                                     for (Move move : movesForMoveGenerator) {
                                         if (move.getFrom() == cellSquare) {
                                             possibleMoves.add(move);
                                         }
                                     }

                                     // Only a piece with at least one legal move starts a pending
                                     // move; otherwise mPendingMoveFinish stays false and the tap
                                     // has no effect.
                                     if (possibleMoves.size() > 0) {
                                         List<Square> toList = new ArrayList<>();
                                         for (Move move : possibleMoves) {
                                             toList.add(move.getTo());
                                         }

                                         // Mark all cells where this cell may move
                                         for (Cell cell : mCells) {

                                             if (toList.contains(cell.getSquare())) {
                                                 cell.setMoveCanBeDoneToThisCell(true);
                                             } else {
                                                 cell.setMoveCanBeDoneToThisCell(false);
                                             }

                                             if (cell.getSquare() == cellSquare) {
                                                 cell.setMoveCanBeDoneFromThisCell(true);
                                             } else {
                                                 cell.setMoveCanBeDoneFromThisCell(false);
                                             }
                                         }

                                         // Update the view
                                         mCellAdapter.notifyDataSetChanged();

                                         // Make pending move finish (wait for second click on the destination cell)
                                         mPendingMoveFinish = true;
                                     }
                                 }

                             } catch (MoveGeneratorException e) {
                                 e.printStackTrace();
                             }

                         }
                     }
                 }
             }
         }
     }






    /**
     * Derives the square size from the screen width. For example, 1080 pixels at density 2.625 is
     * 411.43 dp, truncated to 411; 411 - 12 = 399, 399 / 8 = 49 in integer division, plus 1 gives
     * 50 dp per square. The height in dp, truncated the same way, decides how the comment view is
     * hidden.
     */
    private void calculateDimensions() {
        // Calculate screen width in dp units;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mDensity = displayMetrics.density;
        float screenWidthInDp = (int) (displayMetrics.widthPixels / mDensity);
        float screenHeightInDp = (int) (displayMetrics.heightPixels / mDensity);

        // Calculate cell width in dp for square form of an item in RecyclerView
        mCellWidthInDp = (int) (screenWidthInDp - 12) /8 + 1;

        // Get the height of the screen in DP units
        mScreenHeightInDp = (int) screenHeightInDp;
    }






    /**
     * Moves one exercise back and resets every move, selection, help and mode field, as for a
     * fresh start. The orientation comes from firstRankShouldBeOnTheBottom, so a board the user
     * flipped stays flipped for the new exercise.
     */
    private void openPreviousExercise() {
        if (mExerciseIndex > 0) {               // Current exercise is not the first in the list
            mExerciseIndex--;
            mExercise = mExercises.get(mExerciseIndex);

            // Open mExercise if it is not null
            if (mExercise != null) {
                // Reset the board
                mBoard.loadFromFen(mExercise.getStartPositionFen());
                mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

                // Flip the board if needed
                if (firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.H1) {
                    // The list is reversed only when its first cell disagrees with the wanted
                    // orientation: A8 first means rank 1 is at the bottom, and H1 first means the
                    // board is turned.
                    Collections.reverse(mCells);
                }
                if (!firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.A8) {
                    Collections.reverse(mCells);
                }

                // Set all cells not selected
                for (Cell cell : mCells) {
                    cell.setMoveCanBeDoneFromThisCell(false);
                    cell.setMoveCanBeDoneToThisCell(false);
                    cell.setMoveWasDoneFromThisCell(false);
                    cell.setMoveWasDoneToThisCell(false);
                }
                mCellAdapter.notifyDataSetChanged();

                // Set some variables
                mListenToUserTouch = true;
                mWatchTheGame = false;
                mPendingMoveFinish = false;
                mCurrentMoveIndex = 0;
                mNumberOfFailedAttempts = 0;
                mHelpMode = HelpMode.PENDING;

                // Update user interface
                updateUI();

            } else {
                // A null entry in the list closes the screen instead of showing an empty board.
                finish();       // Finish current activity as the last option
            }
        }
    }





    /**
     * Works like openPreviousExercise, but forward, and it checks the next exercise's lock first.
     * A locked exercise stays closed and a full-version message is shown instead, leaving the
     * current exercise and its state untouched.
     */
    private void openNextExercise() {
        if (mExerciseIndex < mExercises.size()-1) {

            if (!mExercises.get(mExerciseIndex + 1).isLocked()) {
                mExerciseIndex++;
                mExercise = mExercises.get(mExerciseIndex);

                // Open mExercise if it is not null
                if (mExercise != null) {
                    // Reset the board
                    mBoard.loadFromFen(mExercise.getStartPositionFen());
                    mCells = mCellsMaster.updatePosition(mCells, mBoard.getFen());

                    // Flip the board if needed
                    if (firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.H1) {
                        Collections.reverse(mCells);
                    }
                    if (!firstRankShouldBeOnTheBottom() && mCells.get(0).getSquare() == Square.A8) {
                        Collections.reverse(mCells);
                    }

                    // Set all cells not selected
                    for (Cell cell : mCells) {
                        cell.setMoveCanBeDoneFromThisCell(false);
                        cell.setMoveCanBeDoneToThisCell(false);
                        cell.setMoveWasDoneFromThisCell(false);
                        cell.setMoveWasDoneToThisCell(false);
                    }
                    mCellAdapter.notifyDataSetChanged();

                    // Set some variables
                    mListenToUserTouch = true;
                    mWatchTheGame = false;
                    mPendingMoveFinish = false;
                    mCurrentMoveIndex = 0;
                    mNumberOfFailedAttempts = 0;
                    mHelpMode = HelpMode.PENDING;

                    // Update user interface
                    updateUI();

                } else {
                    finish();       // Finish current activity as the last option
                }

            } else {
                // Dialog with message that the full version is needed to resolve all exercises of every variation
                fullVersionInfoDialog();
            }
        }
    }






    /**
     * Finishes a promotion move once the dialog returns the chosen piece. It repeats the ordinary
     * move path from onClick with a move that carries that piece, so asyncAppReaction can compare
     * the promotion too.
     */
    private void completeMoveAfterSelectingPieceForPawnPromotion(Cell markedCellForMove, Cell movedToCell, Piece promotion) {
        // Move from the selected cell to the clicked cell
        Move move = new Move(markedCellForMove.getSquare(), movedToCell.getSquare(), promotion);

        // Do the move on the chess board
        mBoard.doMove(move);
        // As in onClick, the mark check below compares only from and to squares, so an
        // under-promotion on the right squares still enables the marks, while asyncAppReaction
        // rejects it unless it mates.
        playPieceSoundIfEnabled();          // Play sound of move

        // Mark squares during exercise: see if the user's move was an exception to mark
        if (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getFrom() == move.getFrom() &&
                mExercise.getMoveLists().get(0).get(mCurrentMoveIndex).getTo() == move.getTo()) {
            // Correct move (mark is correct)
            mMarkSquaresDuringExerciseAfterUserMove = true;
        } else {
            // Incorrect move (mark is incorrect) and may be an exception to mark
            mMarkSquaresDuringExerciseAfterUserMove = mExercisesMaster.isMarkSquaresDuringExerciseException(mExercise.getId(), mCurrentMoveIndex, move);
        }

        // Update cells on screen
        mCellsMaster.updatePosition(mCells, mBoard.getFen());

        // Update data for marking selected and moved cells
        for (Cell cell : mCells) {
            cell.setMoveCanBeDoneFromThisCell(false);
            cell.setMoveCanBeDoneToThisCell(false);

            if (cell == markedCellForMove) {
                cell.setMoveWasDoneFromThisCell(true);
            } else {
                cell.setMoveWasDoneFromThisCell(false);
            }

            if (cell == movedToCell) {
                cell.setMoveWasDoneToThisCell(true);
            } else {
                cell.setMoveWasDoneToThisCell(false);
            }
        }
        mCellAdapter.notifyDataSetChanged();

        // This move finished
        mPendingMoveFinish = false;
        mListenToUserTouch = false;
        mCurrentMoveIndex++;

        // Asynchronous application reaction to the user's move
        asyncAppReaction(ExerciseActivity.this,move);
    }





    /**
     * The gain is the music stream's current level over its maximum; for example, level 7 of 15
     * plays at about 0.47 on both channels, once, at normal rate. Nothing plays while the setting
     * is off.
     */
    private void playPieceSoundIfEnabled() {
        if (mEnableSoundOfMoves) {
            float leftVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)/ mMaxVolume;
            float rightVolume = leftVolume;
            mSoundPool.play(mSoundId,leftVolume,rightVolume,1,0,1.0f);
        }
    }






    /**
     * True when rank 1 should be at the bottom. The starting side and mFlipBoard act as an
     * exclusive or: white start unflipped and black start flipped give true, and the other two
     * combinations give false.
     */
    private boolean firstRankShouldBeOnTheBottom() {
        return (mExercise.isWhiteStart() && !mFlipBoard) || (!mExercise.isWhiteStart() && mFlipBoard);
    }






    /**
     * Shows the four promotion choices in the starting side's colors. Each choice dismisses the
     * dialog before completing the move. Cancelling runs nothing, so the source piece stays
     * selected and mPendingMoveFinish stays true for another tap.
     */
    private void selectPieceForPawnPromotionDialog(Cell markedCellForMove, Cell movedToCell) {

        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_piece, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog buttonsDialog = builder.create();
        buttonsDialog.show();

        // Set buttons and their events
        ImageView imageViewSelectQueen = dialogView.findViewById(R.id.imageViewSelectQueen);
        // The starting side decides both the icons and the Piece constants passed on, so the two
        // always match.
        if (mExercise.isWhiteStart()) {
            imageViewSelectQueen.setImageResource(R.drawable.ic_wq);
        } else {
            imageViewSelectQueen.setImageResource(R.drawable.ic_bq);
        }
        ImageView imageViewSelectRook = dialogView.findViewById(R.id.imageViewSelectRook);
        if (mExercise.isWhiteStart()) {
            imageViewSelectRook.setImageResource(R.drawable.ic_wr);
        } else {
            imageViewSelectRook.setImageResource(R.drawable.ic_br);
        }
        ImageView imageViewSelectBishop = dialogView.findViewById(R.id.imageViewSelectBishop);
        if (mExercise.isWhiteStart()) {
            imageViewSelectBishop.setImageResource(R.drawable.ic_wb);
        } else {
            imageViewSelectBishop.setImageResource(R.drawable.ic_bb);
        }
        ImageView imageViewSelectKnight = dialogView.findViewById(R.id.imageViewSelectKnight);
        if (mExercise.isWhiteStart()) {
            imageViewSelectKnight.setImageResource(R.drawable.ic_wn);
        } else {
            imageViewSelectKnight.setImageResource(R.drawable.ic_bn);
        }

        imageViewSelectQueen.setOnClickListener(view -> {
            buttonsDialog.dismiss();
            if (mExercise.isWhiteStart()) {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.WHITE_QUEEN);
            } else {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.BLACK_QUEEN);
            }
        });

        imageViewSelectRook.setOnClickListener(view -> {
            buttonsDialog.dismiss();
            if (mExercise.isWhiteStart()) {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.WHITE_ROOK);
            } else {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.BLACK_ROOK);
            }
        });

        imageViewSelectBishop.setOnClickListener(view -> {
            buttonsDialog.dismiss();
            if (mExercise.isWhiteStart()) {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.WHITE_BISHOP);
            } else {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.BLACK_BISHOP);
            }
        });

        imageViewSelectKnight.setOnClickListener(view -> {
            buttonsDialog.dismiss();
            if (mExercise.isWhiteStart()) {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.WHITE_KNIGHT);
            } else {
                completeMoveAfterSelectingPieceForPawnPromotion(markedCellForMove, movedToCell, Piece.BLACK_KNIGHT);
            }
        });
    }






    /**
     * Offered from asyncAppReaction when the count of resolved exercises reaches exactly 30.
     * Choosing to rate stores that it was done and opens the link from RateApplication.getAppLink;
     * declining only closes the dialog.
     */
    private void rateApplicationDialog() {
        AlertDialog.Builder rateApplicationDialog = new AlertDialog.Builder(mContext);
        rateApplicationDialog.setTitle(mContext.getString(R.string.congratulations_exclamation));
        rateApplicationDialog.setIcon(R.mipmap.icon);
        rateApplicationDialog.setMessage(mContext.getString(R.string.rate_application_statement));
        rateApplicationDialog.setPositiveButton(mContext.getString(R.string.rate_application), (dialog, which) -> {
            // Rate Application "RATE" button pressed
            RateApplicationDatabaseMaster rateApplicationDatabaseMaster = new RateApplicationDatabaseMaster(mContext);
            RateApplication rateApplication = rateApplicationDatabaseMaster.loadRateApplication();
            rateApplication.setRatePerformed(true);
            rateApplicationDatabaseMaster.saveRateApplication(rateApplication);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(RateApplication.getAppLink()));
            startActivity(intent);

            dialog.dismiss();
        });
        rateApplicationDialog.setNegativeButton(mContext.getString(R.string.not_now), (dialog, which) -> {
            // Rate Application "NOT NOW" button pressed
            dialog.cancel();
        });
        rateApplicationDialog.setCancelable(true);
        rateApplicationDialog.show();
    }






    /**
     * Shown instead of opening a locked exercise. The first paragraph depends on mVariationId; an
     * id outside the four cases leaves it empty, so the message then begins with the two line
     * breaks. A list of the full version's contents and a button that opens its store page follow.
     */
    private void fullVersionInfoDialog() {
        // Dialog to open a full version of the application
        AlertDialog.Builder messageDialog = new AlertDialog.Builder(mContext);
        messageDialog.setTitle(mContext.getString(R.string.app_name));
        messageDialog.setIcon(R.mipmap.icon_of_full_version);

        String messageDialogMessage = "";
        switch (mVariationId) {
            case "Nf3" :
                messageDialogMessage = mContext.getString(R.string.the_next_exercise_of_the_variation_nf3_is_only_available_in_the_full_version_of_the_app_dot);
                break;
            case "d5" :
                messageDialogMessage = mContext.getString(R.string.the_next_exercise_of_the_variation_with_a_closed_center_is_only_available_in_the_full_version_of_the_app_dot);
                break;
            case "Bf4" :
                messageDialogMessage = mContext.getString(R.string.the_next_exercise_of_the_variation_bf4_is_only_available_in_the_full_version_of_the_app_dot);
                break;
            case "e3ore4" :
                messageDialogMessage = mContext.getString(R.string.the_next_exercise_of_the_variations_e3_and_e4_is_only_available_in_the_full_version_of_the_app_dot);
                break;
        }

        messageDialogMessage = messageDialogMessage + "\n\n" +
                mContext.getString(R.string.the_full_version_contains_colon) + "\n" +
                mContext.getString(R.string.dash_77_exercises_in_the_variation_nf3) + "\n" +
                mContext.getString(R.string.dash_75_exercises_in_the_variation_with_a_closed_center) + "\n" +
                mContext.getString(R.string.dash_72_exercises_in_the_variation_bf4) + "\n" +
                mContext.getString(R.string.dash_61_exercises_in_the_variations_e3_and_e4) + "\n" +
                mContext.getString(R.string.dash_285_interesting_games);

        messageDialog.setPositiveButton(mContext.getString(R.string.open_the_full_version_page),(dialog, which) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ru.renvovan.combinationsinthebudapestgambit"));
            startActivity(intent);
        });

        messageDialog.setMessage(messageDialogMessage);
        messageDialog.setCancelable(true);
        messageDialog.show();
    }






    /**
     * Judges the move just played and schedules the follow-up. It decides correctness at once and
     * shows approval or refusal text; after a delay it plays the scripted reply and possibly marks
     * the exercise solved, or takes the wrong move back. mAsyncTaskIsRunning blocks the other
     * handlers for the whole interval.
     */
    private void asyncAppReaction(ExerciseActivity exerciseActivity, Move move) {

        // Local variable for exerciseActivity
        final WeakReference<ExerciseActivity> exerciseActivityWeakReference = new WeakReference<>(exerciseActivity);

        // The delayed callback reaches the activity only through the weak reference above and does
        // nothing once it is gone or finishing, so a pending callback neither keeps the activity
        // alive nor updates a closed screen.
        final boolean mate;
        final HelpMode previousHelpMode;
        boolean correctMove;
        String specialAnswer;

        // Taken now, before any undo. A checkmate counts as correct even when it is not the listed
        // move.
        mate = mBoard.isMated();
        // Saved before mHelpMode is reset to PENDING below; the wrong-move path restores it.
        previousHelpMode = mHelpMode;

        // Disable user touch
        mAsyncTaskIsRunning = true;

        // Correct move detection
        final Piece promotion = move.getPromotion();
        // For a promotion the chosen piece must also match. For example, e7-e8 as a rook fails
        // when the list expects e7-e8 as a queen, unless it mates.
        if (promotion != null && promotion != Piece.NONE) {     // Promotion of a pawn
            correctMove = (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex-1).getFrom() == move.getFrom() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex-1).getTo() == move.getTo() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex-1).getPromotion() == promotion) ||
                    mate;
        } else {
            correctMove = (mExercise.getMoveLists().get(0).get(mCurrentMoveIndex-1).getFrom() == move.getFrom() &&
                    mExercise.getMoveLists().get(0).get(mCurrentMoveIndex-1).getTo() == move.getTo()) ||
                    mate;
        }

        // Alternative solution detection
        if (!correctMove && mExercisesMaster.isAlternativeSolution(mExercise.getId(), mCurrentMoveIndex-1, move)) {
            // Switch the current exercise to the alternative move list
            mExercise.setMoveLists(mExercisesMaster.getAlternativeMoveLists(mExercise.getId(), move));
            // The alternative's move lists replaced the exercise's on the line above, so later
            // replies and the end check follow the alternative line.
            correctMove = true;
        }

        // Dual move exception
        if (!correctMove && mExercisesMaster.isDualMoveException(mExercise.getId(), mCurrentMoveIndex-1, move)) {
            // A dual move exception is accepted without changing the lists, so the next reply
            // still comes from the current line.
            correctMove = true;
        }

        // Retrieve special answer if the move is exception to exercises
        specialAnswer = mExercisesMaster.getSpecialAnswerToMove(mExercise.getId(), mCurrentMoveIndex - 1, move);


        // Next reaction
        int messageLength = 0;
        // These two lengthen the delay for a shown comment. specialAnswer, fetched just above for
        // right and wrong moves alike, replaces the default feedback text.
        boolean commentNotNull = false;

        if (correctMove) {

            // Retrieve comment if exists
            String gameComment;
            gameComment = mCommentsForGamesMaster.getCommentForExerciseMove(mExercise.getId(), mCurrentMoveIndex);
            // A comment counts only while moves remain in the list. It is shown after the view is
            // emptied, and its length lengthens the delay.
            if (gameComment != null && mCurrentMoveIndex < mExercise.getMoveLists().get(0).size()) {
                commentNotNull = true;
                messageLength = gameComment.length();
            }

            updateCommentForExerciseUI();
            if (commentNotNull) {
                mCommentTextView.setVisibility(View.VISIBLE);
                mCommentTextView.setText(gameComment);
            }

            // Give the user approval
            mNumberOfFailedAttempts = 0;
            // A correct move clears the failure count and resets the help level.
            mHelpMode = HelpMode.PENDING;
            if (specialAnswer == null) {        // If the move is a normal move
                mInfoTextView.setText(getString(R.string.correctly_exclamation));
            } else {                            // Special answer to this move
                mInfoTextView.setText(specialAnswer);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInfoTextView.setTextColor(getResources().getColor(R.color.colorGreen, null));
            } else {
                //noinspection deprecation
                mInfoTextView.setTextColor(getResources().getColor(R.color.colorGreen));
            }

        } else {
            // Incorrect move

            // Update comment for exercise (for incorrect move - draw an empty text)
            updateCommentForExerciseUI();

            // Give the user refusal
            mNumberOfFailedAttempts++;
            // mNumberOfFailedAttempts was just raised; the callback uses it to decide on automatic
            // help.
            mHelpMode = HelpMode.PENDING;
            if (specialAnswer == null) {        // If the move is an incorrect move
                mInfoTextView.setText(getString(R.string.there_is_a_better_move));
            } else {                            // Special answer to this move
                mInfoTextView.setText(specialAnswer);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInfoTextView.setTextColor(getResources().getColor(R.color.colorRedDark, null));
            } else {
                //noinspection deprecation
                mInfoTextView.setTextColor(getResources().getColor(R.color.colorRedDark));
            }
        }

        // Delay before the reaction: longer for a special answer or a comment (at most 10 seconds)
        long delay;
        // For example, a 40-character comment gives 1500 + 40 * 100 = 5500 ms, and a 100-character
        // one gives 11500 ms, capped to 10000; a special answer always waits 2500 ms.
        if (specialAnswer != null) {
            delay = 2500L;
        } else if (commentNotNull) {
            delay = 1500L + messageLength * 100;
            if (delay > 10000L) {
                delay = 10000L;
            }
        } else {
            delay = 1500L;
        }

        // Copied into a final variable so the lambda can read it.
        final boolean validMove = correctMove;

        // Posted to the main looper, so the callback may update views directly.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // UI actions be called from the UI thread.
            ExerciseActivity exerciseActivityInRun = exerciseActivityWeakReference.get();

            // If the activity is gone or finishing, nothing in the callback runs.
            if (exerciseActivityInRun != null && !exerciseActivityInRun.isFinishing()) {
                if (validMove) {

                    // Read before any change, so the saving and the rate dialog below happen only
                    // the first time this exercise is solved.
                    boolean alreadyResolved = exerciseActivityInRun.mExercise.isResolved();

                    // Correct move: next user move or reply move
                    if (mate || exerciseActivityInRun.mCurrentMoveIndex == exerciseActivityInRun.mExercise.getMoveLists().get(0).size()) {
                        // Reaching here means the user's move mated or was the last listed one, so
                        // no reply is played; a mate gives the checkmate text, anything else the
                        // solved text.
                        if (mate) {
                            exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.checkmate_on_the_board_exclamation));
                        } else {
                            exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.solved_exclamation));
                        }

                        // Disable help mode
                        exerciseActivityInRun.mHelpMode = HelpMode.NONE;
                        exerciseActivityInRun.updateHelpModeUI();

                        // Set resolved true in the class and in the database
                        if (!alreadyResolved) {
                            // Saved in memory and in the database; the bottom buttons then reveal
                            // the mode button, and the new count of resolved exercises is checked
                            // against 30 for the rate dialog.
                            exerciseActivityInRun.mExercise.setResolved(true);
                            exerciseActivityInRun.mExercisesMaster.saveResolvedExerciseId(exerciseActivityInRun.mExercise.getId());

                            // Update bottom buttons
                            exerciseActivityInRun.updateBottomButtonsUI();

                            // Invalidate options menu (update items of the menu)
                            exerciseActivityInRun.invalidateOptionsMenu();


                            // Load number of resolved exercises in order to show rate application dialog box
                            int numberOfResolvedExercises = exerciseActivityInRun.mExercisesMaster.loadNumberOfResolvedExercises();
                            String language = Locale.getDefault().getLanguage();
                            //noinspection StatementWithEmptyBody
                            if (language.equals("ru") || language.equals("uk")) {
                                // Nothing depends on the language here
                            }

                            // Show rate app dialog
                            if (numberOfResolvedExercises == 30) {
                                // The check is equality, so the dialog is offered only on the
                                // solve that brings the count to exactly 30.
                                exerciseActivityInRun.rateApplicationDialog();
                            }
                        }

                    } else {
                        // Reply move from the exercise

                        Move replyMove = exerciseActivityInRun.mExercise.getMoveLists().get(0).get(exerciseActivityInRun.mCurrentMoveIndex);

                        // Do the move on the chess board
                        exerciseActivityInRun.mBoard.doMove(replyMove);
                        // The next listed move is the reply: it is played on mBoard, drawn,
                        // highlighted and counted.
                        exerciseActivityInRun.playPieceSoundIfEnabled();     // Play sound of move

                        // Update cells on screen
                        exerciseActivityInRun.mCellsMaster.updatePosition(exerciseActivityInRun.mCells, exerciseActivityInRun.mBoard.getFen());

                        // Update data for marking selected and moved cells
                        for (Cell cell : exerciseActivityInRun.mCells) {
                            // Only the was-done flags are reset; the selection flags were already
                            // cleared when the user's move was applied.
                            cell.setMoveWasDoneFromThisCell(cell.getSquare() == replyMove.getFrom());
                            cell.setMoveWasDoneToThisCell(cell.getSquare() == replyMove.getTo());
                        }
                        exerciseActivityInRun.mCellAdapter.notifyDataSetChanged();

                        // Current move index plus one
                        exerciseActivityInRun.mCurrentMoveIndex++;

                        // Update comment for exercise (game move)
                        exerciseActivityInRun.updateCommentForExerciseUI();


                        // Check whether the exercise is finished after the reply move
                        if (exerciseActivityInRun.mCurrentMoveIndex == exerciseActivityInRun.mExercise.getMoveLists().get(0).size()) {

                            // The reply was the last listed move, so the exercise is solved here
                            // as well; touches stay off, since nothing is left to play.
                            exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.solved_exclamation));

                            // Disable help mode
                            exerciseActivityInRun.mHelpMode = HelpMode.NONE;
                            exerciseActivityInRun.updateHelpModeUI();

                            // Set resolved true in the class and in the database
                            if (!alreadyResolved) {
                                exerciseActivityInRun.mExercise.setResolved(true);
                                exerciseActivityInRun.mExercisesMaster.saveResolvedExerciseId(exerciseActivityInRun.mExercise.getId());

                                // Update bottom buttons
                                exerciseActivityInRun.updateBottomButtonsUI();

                                // Invalidate options menu (update items of the menu)
                                exerciseActivityInRun.invalidateOptionsMenu();


                                // Load number of resolved exercises in order to show rate application dialog box
                                int numberOfResolvedExercises = exerciseActivityInRun.mExercisesMaster.loadNumberOfResolvedExercises();
                                String language = Locale.getDefault().getLanguage();
                                //noinspection StatementWithEmptyBody
                                if (language.equals("ru") || language.equals("uk")) {
                                    // Nothing depends on the language here
                                }

                                // Show rate app dialog
                                if (numberOfResolvedExercises == 30) {
                                    exerciseActivityInRun.rateApplicationDialog();
                                }
                            }

                        } else {
                            // Users move of the game (next move)

                            // Reset help mode
                            exerciseActivityInRun.mHelpMode = HelpMode.PENDING;
                            // The user moves next: the icon is redrawn for PENDING and touches are
                            // enabled again just below.
                            exerciseActivityInRun.updateHelpModeUI();

                            // Enable user to touch board
                            exerciseActivityInRun.mListenToUserTouch = true;

                            // Text info change
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                exerciseActivityInRun.mInfoTextView.setTextColor(exerciseActivityInRun.getResources().getColor(R.color.colorGreen, null));
                            } else {
                                //noinspection deprecation
                                exerciseActivityInRun.mInfoTextView.setTextColor(exerciseActivityInRun.getResources().getColor(R.color.colorGreen));
                            }
                            if (exerciseActivityInRun.mBoard.getSideToMove() == Side.WHITE) {
                                exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.whites_move));
                            } else {
                                exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.blacks_move));
                            }
                        }
                    }

                } else {

                    // Undo the move on the chess board
                    exerciseActivityInRun.mBoard.undoMove();
                    // Wrong move: mBoard's last move is undone, so the position is the one before
                    // the attempt, and the index drops by one to match it.
                    exerciseActivityInRun.playPieceSoundIfEnabled();     // Play sound of move

                    // Update cells on screen
                    exerciseActivityInRun.mCellsMaster.updatePosition(exerciseActivityInRun.mCells, exerciseActivityInRun.mBoard.getFen());

                    // Update data for marking selected and moved cells
                    for (Cell cell : exerciseActivityInRun.mCells) {
                        cell.setMoveCanBeDoneFromThisCell(false);
                        cell.setMoveCanBeDoneToThisCell(false);
                        cell.setMoveWasDoneFromThisCell(false);
                        cell.setMoveWasDoneToThisCell(false);
                    }

                    // Help mode notification
                    if (exerciseActivityInRun.mNumberOfFailedAttempts >= 3 && previousHelpMode != HelpMode.FULL) {
                        // Automatic help starts from the third failure in a row, unless the user
                        // had already reached FULL. For example, failures 1 and 2 restore the
                        // previous level, and failure 3 with PENDING gives BASIC.
                        exerciseActivityInRun.mHelpMode = HelpMode.BASIC;
                        exerciseActivityInRun.updateHelpModeUI();
                    } else {
                        exerciseActivityInRun.mHelpMode = previousHelpMode;
                    }
                    // Rebinding after the help level is set lets the hint appear at once.
                    exerciseActivityInRun.mCellAdapter.notifyDataSetChanged();

                    // Enable user touch
                    exerciseActivityInRun.mListenToUserTouch = true;

                    // Current move index minus one
                    exerciseActivityInRun.mCurrentMoveIndex--;

                    // Text info change
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        exerciseActivityInRun.mInfoTextView.setTextColor(exerciseActivityInRun.getResources().getColor(R.color.colorGreen, null));
                    } else {
                        //noinspection deprecation
                        exerciseActivityInRun.mInfoTextView.setTextColor(exerciseActivityInRun.getResources().getColor(R.color.colorGreen));
                    }
                    if (exerciseActivityInRun.mBoard.getSideToMove() == Side.WHITE) {
                        exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.whites_move));
                    } else {
                        exerciseActivityInRun.mInfoTextView.setText(exerciseActivityInRun.getString(R.string.blacks_move));
                    }
                }

                // Enable user touch
                exerciseActivityInRun.mAsyncTaskIsRunning = false;
            }
        }, delay);
    }
}
