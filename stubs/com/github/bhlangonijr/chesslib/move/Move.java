/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;

/**
 * Unlike chesslib's Move, this stub overrides neither equals nor toString, so two moves with the
 * same squares are unequal objects.
 */
public class Move {
    private final Square mFrom;
    private final Square mTo;
    private final Piece mPromotion;

    public Move(Square from, Square to) {
        this(from, to, Piece.NONE);
    }

    public Move(Square from, Square to, Piece promotion) {
        mFrom = from;
        mTo = to;
        mPromotion = promotion == null ? Piece.NONE : promotion;
    }

    public Square getFrom() {
        return mFrom;
    }

    public Square getTo() {
        return mTo;
    }

    /** Piece.NONE when the move promotes nothing. */
    public Piece getPromotion() {
        return mPromotion;
    }
}
