/*
 * Builds the list of exercises tagged with the variation id "e3ore4" in memory, and
 * VariationsMaster uses the same id. Four entries carry a full position, solution and game text
 * through buildExercise. The rest are placeholders made by buildLockedExercise from only an id, a
 * localized category title and the variation id. Both builders and the context used for string
 * lookups come from ExercisesMaster, and the method works only on local variables, so each call
 * builds the list from scratch.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

/**
 * Holds no state of its own, so the list it builds depends only on the inherited context used for
 * resource strings.
 */
public class Pe3OrPe4VariationDatabaseMaster extends ExercisesMaster {

    /**
     * Hands the context to ExercisesMaster, which supplies mContext and the build methods used
     * below.
     */
    public Pe3OrPe4VariationDatabaseMaster(Context context)
    {
        super(context);
    }

    /**
     * Returns 61 exercises in this order: ids 601, 602, 604 and 606 first, then 603, 605 and 607
     * through 661 in ascending order, so the list is not sorted by id overall. Category titles are
     * resolved through getString while the list is built, so they follow the current locale of the
     * context's resources at that moment.
     */
    public List<Exercise> buildPe3OrPe4VariationExercisesList()
    {
        List<Exercise> exercises = new ArrayList<>();

        // Reused for every entry, and each value is added to the list right after it is built, so
        // reassigning it loses nothing.
        Exercise exercise;

        // The second argument is a FEN position with Black to move, and the solution's first move
        // starts from it (b4-c5, the bishop on b4). The third argument lists the solution as
        // space-separated from-to squares, and the fourth is the whole game in move text. The
        // game's half-move count equals the fifth argument in every full entry: 11 full moves
        // ending with Black's Nxh1 give 22 here.
        exercise = buildExercise(
                601L,
                "rnbqk2r/ppp2ppp/8/8/1bP1P1n1/5N2/PP1B1PPP/RN1QKB1R b KQkq - 0 7",
                "b4-c5 d2-e3 d8-d1 e1-d1 c5-e3 f2-e3 g4-f2 d1-e1 f2-h1",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. e4 d6 5. exd6 Bxd6 6. Nf3 Bb4+ 7. Bd2 Bc5 8. Be3 Qxd1+ 9. Kxd1 Bxe3 10. fxe3 Nf2+ 11. Ke1 Nxh1 0-1",
                22,
                "5, 6, 12, 13, 19",
                "e5, g4, b4c5, f2, d1h1",
                mContext.getString(R.string.achieving_advantage),
                false,
                false,
                "e3ore4",
                9,
                "0, 6",
                "f2, d1h1");
        // Insertion order is the order the exercises appear in the returned list.
        exercises.add(exercise);

        // The two comma-separated lists after the fifth argument have equal item counts, six each
        // here, and the last two lists also match, two each. The final list repeats the tail of
        // the earlier square list, here "f3d3, f3d3". The integer between them equals the number
        // of solution moves, five here.
        exercise = buildExercise(
                602L,
                "r1b1k2r/pppnqppp/2np4/8/1bP1PP2/3BBQ2/PP1NN1PP/R3K2R b KQkq - 0 10",
                "d7-e5 f4-e5 c6-e5 f3-g3 e5-d3",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. e4 Nxe5 5. f4 Nec6 6. Be3 Bb4+ 7. Nd2 Qe7 8. Qf3 d6 9. Bd3 Nd7 10. Ne2 Nde5 11. fxe5 Nxe5 12. Qg3 Nxd3+ 0-1",
                24,
                "5, 6, 13, 18, 19, 21",
                "e5, g4, e4, e5, f3d3, f3d3",
                mContext.getString(R.string.achieving_advantage),
                false,
                false,
                "e3ore4",
                5,
                "0, 2",
                "f3d3, f3d3");
        exercises.add(exercise);

        // Called with ten arguments instead of fourteen, so it uses the buildExercise form that
        // takes no move count or trailing lists, even though its solution also has five moves.
        exercise = buildExercise(
                604L,
                "3rk2r/ppp1b1pp/4b3/2P5/3nP1p1/P1N5/1P3PPP/R1B2KNR b k - 0 13",
                "e6-c4 g1-e2 d4-e2 c3-e2 d8-d1",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. e4 d6 5. exd6 Bxd6 6. Be2 f5 7. Bxg4 fxg4 8. Qd5 Nc6 9. a3 Nd4 10. c5 Be7 11. Kf1 Be6 12. Qxd8+ Rxd8 13. Nc3 Bc4+ 14. Nge2 Nxe2 15. Nxe2 Rd1# 0-1",
                30,
                "5, 6, 10, 17, 18, 24",
                "e5, g4, g4, c2, d6, e6c4",
                mContext.getString(R.string.advantage_or_victory),
                false,
                false,
                "e3ore4");
        exercises.add(exercise);

        // The only full entry whose trailing lists hold a single item each ("4" and "g1d4"). Its
        // solution has seven moves, matching the 7 passed after the variation id.
        exercise = buildExercise(
                606L,
                "r1b2rk1/1pp2ppp/1bnp1q2/p3n3/2PNP3/5N1P/PP2BPP1/1RBQ1RK1 b - - 0 12",
                "c6-d4 f3-d4 b6-d4 d1-d4 e5-f3 e2-f3 f6-d4",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. e4 Nxe5 5. Nf3 Nbc6 6. Be2 Bc5 7. Nbd2 d6 8. O-O a5 9. Nb3 Bb6 10. Nbd4 O-O 11. h3 Qf6 12. Rb1 Nxd4 13. Nxd4 Bxd4 14. Qxd4 Nf3+ 15. Bxf3 Qxd4 0-1",
                30,
                "5, 8, 9, 16, 22, 27",
                "e5, e5, e5, c5, d4c6, g1d4",
                mContext.getString(R.string.winning_material),
                false,
                false,
                "e3ore4",
                7,
                "4",
                "g1d4");
        exercises.add(exercise);

        // Every entry from here on is locked and receives only the id, a localized category title
        // and the variation id, so in this class these entries carry no position or solution. Ids
        // 603 and 605 come after 606 rather than in id order.
        exercise = buildLockedExercise(603L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(605L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(607L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(608L, mContext.getString(R.string.winning_a_piece), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(609L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(610L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(611L, mContext.getString(R.string.winning_a_piece), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(612L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(613L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(614L, mContext.getString(R.string.winning_material), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(615L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(616L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(617L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(618L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(619L, mContext.getString(R.string.exchange_gain), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(620L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(621L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(622L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(623L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(624L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(625L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        // The checkmate_in_N_moves titles appear only among locked entries here (2, 3 and 4
        // moves), never on the four full exercises.
        exercise = buildLockedExercise(626L, mContext.getString(R.string.checkmate_in_3_moves), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(627L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(628L, mContext.getString(R.string.checkmate_in_3_moves), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(629L, mContext.getString(R.string.checkmate_in_4_moves), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(630L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(631L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(632L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(633L, mContext.getString(R.string.winning_a_piece), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(634L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(635L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(636L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(637L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(638L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(639L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(640L, mContext.getString(R.string.winning_a_piece), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(641L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(642L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(643L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(644L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(645L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(646L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(647L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(648L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(649L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(650L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(651L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(652L, mContext.getString(R.string.winning_a_piece), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(653L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(654L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(655L, mContext.getString(R.string.checkmate_in_3_moves), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(656L, mContext.getString(R.string.victory_combination), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(657L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(658L, mContext.getString(R.string.checkmate_in_2_moves), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(659L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(660L, mContext.getString(R.string.achieving_advantage), "e3ore4");
        exercises.add(exercise);

        exercise = buildLockedExercise(661L, mContext.getString(R.string.advantage_or_victory), "e3ore4");
        exercises.add(exercise);

        // The caller gets a new ArrayList on every call, so changing it does not affect what later
        // calls return.
        return exercises;
    }
}
