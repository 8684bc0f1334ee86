/*
 * Loads the exercises of each of the four variation keys, skips the locked ones, and checks every
 * playable exercise with the chess library's Board and MoveGenerator. Its marked-square lists must
 * have one slot more than there are moves. Its recorded game must pass through its start position,
 * and every solution move must be legal from that position. The total of playable exercises must
 * be exactly 43, so adding, removing or locking an exercise changes this test.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

/** Every playable exercise of the four variations loads its game and can be solved from its position. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesDataTest {
    /**
     * Only piece placement and side to move are compared. Castling rights, en passant and the move
     * counters of a position reached by play may differ from the stored FEN.
     */
    private static String position(String fen) {
        String[] fields = fen.split(" ");
        return fields[0] + " " + fields[1];
    }

    @Test
    public void everyPlayableExerciseLoadsItsGameAndSolution() {
        ExercisesMaster master = new ExercisesMaster(RuntimeEnvironment.getApplication());
        int playable = 0;
        for (String variation : new String[]{"Nf3", "d5", "Bf4", "e3ore4"}) {
            for (Exercise exercise : master.loadExercises(variation)) {
                if (exercise.isLocked()) {
                    continue;
                }
                playable++;
                String name = variation + " " + exercise.getId();
                List<Move> game = exercise.getGameMoveLists().get(0);
                // There is one slot for each position, including the one before the first move, so
                // 4 moves need 5 slots.
                assertEquals(name, exercise.getSquaresMarkedDuringGame().get(0).size() - 1, game.size());
                if (exercise.getSquaresMarkedDuringExercise() != null) {
                    assertEquals(name, exercise.getSquaresMarkedDuringExercise().get(0).size() - 1, exercise.getMoveLists().get(0).size());
                }

                Board board = new Board();
                boolean reached = false;
                for (Move move : game) {
                    // The position is checked before each move. For a 3-move game that means
                    // positions 0, 1 and 2; the position after the last move is never compared.
                    reached |= position(board.getFen()).equals(position(exercise.getStartPositionFen()));
                    board.doMove(move);
                }
                assertTrue(name + " game passes through its start position", reached);

                // Loading the FEN replaces the played-out game position, so the solution starts
                // from the exercise's own position.
                board.loadFromFen(exercise.getStartPositionFen());
                for (Move move : exercise.getMoveLists().get(0)) {
                    boolean legal = false;
                    for (Move legalMove : MoveGenerator.generateLegalMoves(board)) {
                        // Only the two squares are compared, so a solution move matches whatever
                        // promotion piece the legal move names.
                        legal |= legalMove.getFrom() == move.getFrom() && legalMove.getTo() == move.getTo();
                    }
                    assertTrue(name + " solution move " + move.getFrom() + move.getTo(), legal);
                    board.doMove(move);
                }
            }
        }
        assertEquals(43, playable);
    }
}
