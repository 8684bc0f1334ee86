/*
 * Runs three Robolectric tests against the application Context. The first checks CellsMaster's
 * 64-cell list against a FEN in two orientations and checks how it finds the cell a move starts
 * from. The second checks ExercisesMaster's parsers for move strings, index lists and marked
 * squares, and checks how it builds a locked exercise. The third pins the dual-move and marking
 * exceptions to exact pairs of exercise id, move index and move.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.models.Cell;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

/** The rules by which CellsMaster and ExercisesMaster turn text into the board and the exercises. */
@RunWith(RobolectricTestRunner.class)
public class BoardDataTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void cellsFollowTheFenInTheirOwnOrientation() {
        CellsMaster master = new CellsMaster(mContext);
        // A null list makes updatePosition build a new list, ordered from a8 across each rank down
        // to h1. Index 60 is row 7, column 4, which is e1 with the white king. Index 20 is row 2,
        // column 4, which is e6 and empty.
        List<Cell> cells = master.updatePosition(null, Exercise.getAbsoluteStartPositionFen());
        assertEquals(64, cells.size());
        assertSame(Square.A8, cells.get(0).getSquare());
        assertEquals(Piece.BLACK_ROOK, cells.get(0).getPiece());
        assertEquals(Piece.WHITE_KING, cells.get(60).getPiece());
        assertNull(cells.get(20).getPiece());

        // After the reversal, index 0 holds H1 and index 63 holds A8.
        Collections.reverse(cells);
        // Given a list, updatePosition returns that same list. It fills each cell by its own
        // square, so the list keeps its order: H1 gets the rook of "4K2R" and A8 stays empty.
        assertSame(cells, master.updatePosition(cells, "4k3/8/8/8/8/8/8/4K2R w K - 0 1"));
        assertSame(Square.H1, cells.get(0).getSquare());
        assertEquals(Piece.WHITE_ROOK, cells.get(0).getPiece());
        assertNull(cells.get(63).getPiece());

        // With no flagged cell the lookup gives null.
        assertNull(master.loadCellFromWhichMoveCanBeDone(cells));
        cells.get(5).setMoveCanBeDoneFromThisCell(true);
        cells.get(9).setMoveCanBeDoneFromThisCell(true);
        // With two cells flagged, the one earlier in list order wins, here index 5 over index 9.
        assertSame(cells.get(5), master.loadCellFromWhichMoveCanBeDone(cells));
        assertNull(master.loadCellFromWhichMoveCanBeDone(null));
    }

    @Test
    public void exerciseTextsBecomeMovesIndexesAndMarkedSquares() {
        ExercisesMaster master = new ExercisesMaster(mContext);
        // Moves may be separated by a comma or by a space, and both give separate moves: three in
        // all.
        MoveList moves = master.buildMoveList("f8-b4,f6-d5 b4-a5");
        assertEquals(3, moves.size());
        assertSame(Square.F6, moves.get(1).getFrom());
        assertSame(Square.A5, moves.get(2).getTo());
        // The parser reads lower-case squares; "E4" comes back as Square.A8, not E4.
        assertSame(Square.A8, master.convertFromTextSquareToSquare("E4"));

        // The input is a comma-and-space list of numbers; an empty string gives an empty list.
        assertEquals(Arrays.asList(1, 3, 17), master.buildMovesIndexesForMarkedSquares("1, 3, 17"));
        assertTrue(master.buildMovesIndexesForMarkedSquares("").isEmpty());
        // Each comma item is a run of two-letter squares, so "e7e5" gives two squares and "d4"
        // gives one.
        List<List<Square>> squares = master.buildMarkedSquares("e7e5, d4");
        assertEquals(Arrays.asList(Arrays.asList(Square.E7, Square.E5), Collections.singletonList(Square.D4)), squares);
        // The result has count + 1 slots, 4 + 1 = 5 here. Group i goes to slot indexes.get(i) + 1,
        // so index 2 fills slot 3, and every other slot is null.
        assertEquals(Arrays.asList(null, null, null, squares.get(0), null),
                master.buildSquaresMarkedDuringOneVariation(Collections.singletonList(2), squares, 4));

        // The locked exercise still gets its "d5" game of 4 moves and the game's marked squares;
        // only the flag differs.
        Exercise locked = master.buildLockedExercise(999L, "name", "d5");
        assertTrue(locked.isLocked());
        assertEquals(4, locked.getGameMoveLists().get(0).size());
        assertEquals(Arrays.asList(Square.E7, Square.E5), locked.getSquaresMarkedDuringGame().get(0).get(3));
    }

    @Test
    public void dualMovesAndMarkingExceptionsHoldOnlyForTheirExercisesAndIndexes() {
        ExercisesMaster master = new ExercisesMaster(mContext);
        // One move, d7-e5, serves as both the dual move and the marking exception below.
        Move dual = new Move(Square.D7, Square.E5);
        // The exception holds only for exercise 602 at move index 2; index 0 or exercise 601 do
        // not match.
        assertTrue(master.isDualMoveException(602L, 2, dual));
        assertFalse(master.isDualMoveException(602L, 0, dual));
        assertFalse(master.isDualMoveException(601L, 2, dual));
        assertTrue(master.isMarkSquaresDuringExerciseException(602L, 2, dual));
        assertTrue(master.isDualMoveException(603L, 12, new Move(Square.H3, Square.G4)));
        // The two exception tables are separate: 603 at index 12 is a dual move but not a marking
        // exception.
        assertFalse(master.isMarkSquaresDuringExerciseException(603L, 12, new Move(Square.H3, Square.G4)));

        // Index 1 is the second exercise of "e3ore4", which the test expects to be 602.
        Exercise exercise = master.loadExercises("e3ore4").get(1);
        assertEquals(602L, (long) exercise.getId());
        Move help = master.getDualMoveForHelp(exercise, 2);
        assertSame(Square.D7, help.getFrom());
        assertSame(Square.E5, help.getTo());
        // Where no dual move is defined, the help move is the very Move object from the first
        // solution list, not a copy.
        assertSame(exercise.getMoveLists().get(0).get(0), master.getDualMoveForHelp(exercise, 0));
    }
}
