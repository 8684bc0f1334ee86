/*
 * Models one board square for display: the chesslib square it stands for, the piece on it, and
 * four flags. The flags tell whether a move can start or end here and whether a move was made from
 * or to it. Helper checks derive the square's shade from a fixed list of squares and the piece's
 * color from its chesslib value, then compare that color with the side to move. The flags are only
 * stored and returned here, so whatever sets them must also reset them.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.models;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;

public class Cell {
    private final Square mSquare;
    /**
     * Null when built with the one-argument constructor, which marks an empty cell; setPiece can
     * later change it or set it back to null.
     */
    private Piece mPiece;
    /**
     * All four move flags start false and change only through their setters.
     */
    private boolean mMoveCanBeDoneFromThisCell;
    private boolean mMoveCanBeDoneToThisCell;
    private boolean mMoveWasDoneFromThisCell;
    private boolean mMoveWasDoneToThisCell;

    /** Конструктор клетки Cell; используется, когда клетка не занята фигурой
     @param square клетка шахматной доски, содержащая клетку Cell;
     */
    public Cell(Square square) {
        mSquare = square;
    }

    /** Конструктор клетки Cell; используется, когда клетка занята фигурой
     @param square клетка шахматной доски, содержащая клетку Cell;
     @param piece фигура, занимающая клетку Cell;
     */
    public Cell(Square square, Piece piece) {
        mSquare = square;
        mPiece = piece;
    }

    public Square getSquare() {
        return mSquare;
    }

    public Piece getPiece() {
        return mPiece;
    }

    public void setPiece(Piece piece) {
        mPiece = piece;
    }

    public boolean isMoveCanBeDoneFromThisCell() {
        return mMoveCanBeDoneFromThisCell;
    }

    public void setMoveCanBeDoneFromThisCell(boolean moveCanBeDoneFromThisCell) {
        mMoveCanBeDoneFromThisCell = moveCanBeDoneFromThisCell;
    }

    public boolean isMoveCanBeDoneToThisCell() {
        return mMoveCanBeDoneToThisCell;
    }

    public void setMoveCanBeDoneToThisCell(boolean moveCanBeDoneToThisCell) {
        mMoveCanBeDoneToThisCell = moveCanBeDoneToThisCell;
    }

    public boolean isMoveWasDoneFromThisCell() {
        return mMoveWasDoneFromThisCell;
    }

    public void setMoveWasDoneFromThisCell(boolean moveWasDoneFromThisCell) {
        mMoveWasDoneFromThisCell = moveWasDoneFromThisCell;
    }

    public boolean isMoveWasDoneToThisCell() {
        return mMoveWasDoneToThisCell;
    }

    public void setMoveWasDoneToThisCell(boolean moveWasDoneToThisCell) {
        mMoveWasDoneToThisCell = moveWasDoneToThisCell;
    }

    /** Метод проверяет, белая ли клетка */
    public boolean squareIsWhite() {
        // Returns false for the 32 listed squares, whose file letter and rank number have the same
        // parity, and true for any other value. For example, A1 (file a, rank 1) is listed, so it
        // gives false; A2 is not listed, so it gives true. A null square also gives true, since it
        // matches none of the comparisons.
        return !(mSquare == Square.A1 || mSquare == Square.A3 || mSquare == Square.A5 ||
                mSquare == Square.A7 || mSquare == Square.B2 || mSquare == Square.B4 ||
                mSquare == Square.B6 || mSquare == Square.B8 || mSquare == Square.C1 ||
                mSquare == Square.C3 || mSquare == Square.C5 || mSquare == Square.C7 ||
                mSquare == Square.D2 || mSquare == Square.D4 || mSquare == Square.D6 ||
                mSquare == Square.D8 || mSquare == Square.E1 || mSquare == Square.E3 ||
                mSquare == Square.E5 || mSquare == Square.E7 || mSquare == Square.F2 ||
                mSquare == Square.F4 || mSquare == Square.F6 || mSquare == Square.F8 ||
                mSquare == Square.G1 || mSquare == Square.G3 || mSquare == Square.G5 ||
                mSquare == Square.G7 || mSquare == Square.H2 || mSquare == Square.H4 ||
                mSquare == Square.H6 || mSquare == Square.H8);
    }

    /** Метод проверяет, белая ли фигура */
    public boolean pieceIsWhite() {
        // Only the six white piece constants count as white; a null piece, meaning an empty cell,
        // is treated as not white.
        return mPiece == Piece.WHITE_BISHOP || mPiece == Piece.WHITE_ROOK ||
                mPiece == Piece.WHITE_KNIGHT || mPiece == Piece.WHITE_KING ||
                mPiece == Piece.WHITE_QUEEN || mPiece == Piece.WHITE_PAWN;
    }

    /** Метод проверяет, совпадает ли цвет фигуры со стороной очередного хода
     @param moveSide сторона очередного хода позиции;
    */
    public boolean pieceColorIsTheSameAsMoveSideColor(Side moveSide) {
        boolean pieceIsWhite = pieceIsWhite();

        // Because an empty cell counts as not white, it matches BLACK: with no piece, moveSide
        // BLACK gives true and WHITE gives false.
        return (pieceIsWhite && moveSide == Side.WHITE) || (!pieceIsWhite && moveSide == Side.BLACK);
    }
}
