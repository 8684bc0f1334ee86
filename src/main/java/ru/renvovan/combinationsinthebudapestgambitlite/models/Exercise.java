package ru.renvovan.combinationsinthebudapestgambitlite.models;

import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.MoveList;

import java.util.List;

/**
 * A single exercise: its start position, the moves of the solution and the opening moves that lead
 * to it, plus highlight data. Only the move lists and the resolved flag can change after
 * construction.
 */
public class Exercise {
    /** FEN начальной позиции шахматной партии */
    private static final String sAbsoluteStartPositionFen =
            "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";

    /** Решено ли упражнение */
    private boolean isResolved;

    /** Заблокировано ли упражнение */
    private final boolean isLocked;

    /** ID упражнения */
    private final Long mId;

    /** Наименование упражнения */
    private final String mName;

    /** FEN позиции, с которой начинается разыгрывание упражнения */
    private final String mStartPositionFen;

    /** Ходы упражнения */
    private List<MoveList> mMoveLists;

    /** Ходы, которые ведут к дебютной позиции, от которой идет упражнение */
    private final List<MoveList> mGameMoveLists;

    /** ID дебюта (варианта), к которому относится упражнение */
    private final String mVariationId;

    /** Подсвеченные клетки при исходной дебютной позиции, от которой идет упражнение */
    private final List<List<List<Square>>> mSquaresMarkedDuringGame;

    /** Подсвеченные клетки при разыгрывании упражнения */
    private List<List<List<Square>>> mSquaresMarkedDuringExercise;

    /** Подсвеченные клетки в позиции перед разыгрыванием упражнения */
    private List<Square> mSquaresMarkedBeforeExercise;

    /** Разыгрывается ли упражнение белыми */
    private final boolean isWhiteStart;

    /** Конструктор упражнения
     @param id ID упражнения;
     @param name название упражнения;
     @param startPositionFen FEN стартовой позиции, от которой разыгрывается упражнение;
     @param moveLists ходы упражнения;
     @param gameMoveLists ходы, которые ведут к дебютной позиции, от которой идет упражнение;
     @param squaresMarkedDuringGame подсвеченные клетки при исходной дебютной позиции, от которой идет упражнение;
     @param isWhiteStart разыгрывается ли упражнение белыми;
     @param isLocked заблокировано ли упражнение;
     @param variationId ID дебюта (варианта), к которому относится упражнение; */
    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean isWhiteStart, boolean isLocked, String variationId) {
        // The lists are stored by reference, not copied.
        mId = id;
        mName = name;
        mStartPositionFen = startPositionFen;
        mMoveLists = moveLists;
        mGameMoveLists = gameMoveLists;
        mSquaresMarkedDuringGame = squaresMarkedDuringGame;
        this.isWhiteStart = isWhiteStart;
        this.isLocked = isLocked;
        mVariationId = variationId;
    }

    /** Конструктор упражнения
     @param id ID упражнения;
     @param name название упражнения;
     @param startPositionFen FEN стартовой позиции, от которой разыгрывается упражнение;
     @param moveLists ходы упражнения;
     @param gameMoveLists ходы, которые ведут к дебютной позиции, от которой идет упражнение;
     @param squaresMarkedDuringGame подсвеченные клетки при исходной дебютной позиции, от которой идет упражнение;
     @param isWhiteStart разыгрывается ли упражнение белыми;
     @param isLocked заблокировано ли упражнение;
     @param variationId ID дебюта (варианта), к которому относится упражнение;
     @param squaresMarkedDuringExercise подсвеченные клетки при разыгрывании упражнения; */
    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean isWhiteStart, boolean isLocked, String variationId,
                    List<List<List<Square>>> squaresMarkedDuringExercise) {
        // Same as the nine-argument constructor, plus the exercise highlights. The pre-exercise
        // squares stay null.
        mId = id;
        mName = name;
        mStartPositionFen = startPositionFen;
        mMoveLists = moveLists;
        mGameMoveLists = gameMoveLists;
        mSquaresMarkedDuringGame = squaresMarkedDuringGame;
        this.isWhiteStart = isWhiteStart;
        this.isLocked = isLocked;
        mVariationId = variationId;
        mSquaresMarkedDuringExercise = squaresMarkedDuringExercise;
    }

    /** Конструктор упражнения
     @param id ID упражнения;
     @param name название упражнения;
     @param startPositionFen FEN стартовой позиции, от которой разыгрывается упражнение;
     @param moveLists ходы упражнения;
     @param gameMoveLists ходы, которые ведут к дебютной позиции, от которой идет упражнение;
     @param squaresMarkedDuringGame подсвеченные клетки при исходной дебютной позиции, от которой идет упражнение;
     @param isWhiteStart разыгрывается ли упражнение белыми;
     @param isLocked заблокировано ли упражнение;
     @param variationId ID дебюта (варианта), к которому относится упражнение;
     @param squaresMarkedDuringExercise подсвеченные клетки при разыгрывании упражнения;
     @param squaresMarkedBeforeExercise подсвеченные клетки в позиции перед разыгрыванием упражнения; */
    public Exercise(Long id, String name, String startPositionFen, List<MoveList> moveLists,
                    List<MoveList> gameMoveLists, List<List<List<Square>>> squaresMarkedDuringGame,
                    boolean isWhiteStart, boolean isLocked, String variationId,
                    List<List<List<Square>>> squaresMarkedDuringExercise,
                    List<Square> squaresMarkedBeforeExercise) {
        // The only constructor that sets every field. Lists are stored by reference.
        mId = id;
        mName = name;
        mStartPositionFen = startPositionFen;
        mMoveLists = moveLists;
        mGameMoveLists = gameMoveLists;
        mSquaresMarkedDuringGame = squaresMarkedDuringGame;
        this.isWhiteStart = isWhiteStart;
        this.isLocked = isLocked;
        mVariationId = variationId;
        mSquaresMarkedDuringExercise = squaresMarkedDuringExercise;
        mSquaresMarkedBeforeExercise = squaresMarkedBeforeExercise;
    }

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getStartPositionFen() {
        return mStartPositionFen;
    }

    public List<MoveList> getMoveLists() {
        return mMoveLists;
    }

    /**
     * Replaces the moves without resetting the resolved flag.
     */
    public void setMoveLists(List<MoveList> moveLists) {mMoveLists = moveLists;}

    public List<MoveList> getGameMoveLists() {
        return mGameMoveLists;
    }

    public List<List<List<Square>>> getSquaresMarkedDuringGame() {
        return mSquaresMarkedDuringGame;
    }

    public boolean isWhiteStart() {
        return isWhiteStart;
    }

    public boolean isResolved() {
        return isResolved;
    }

    public void setResolved(boolean resolved) {
        isResolved = resolved;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public String getVariationId() {
        return mVariationId;
    }

    public List<List<List<Square>>> getSquaresMarkedDuringExercise() {
        return mSquaresMarkedDuringExercise;
    }

    /**
     * May return null. Callers must check for it unless the object came from the eleven-argument
     * constructor.
     */
    public List<Square> getSquaresMarkedBeforeExercise() {
        return mSquaresMarkedBeforeExercise;
    }

    public static String getAbsoluteStartPositionFen() {
        return sAbsoluteStartPositionFen;
    }
}
