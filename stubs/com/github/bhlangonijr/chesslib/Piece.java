/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib;

public enum Piece {
    WHITE_PAWN(Side.WHITE, 'P'), WHITE_KNIGHT(Side.WHITE, 'N'), WHITE_BISHOP(Side.WHITE, 'B'),
    WHITE_ROOK(Side.WHITE, 'R'), WHITE_QUEEN(Side.WHITE, 'Q'), WHITE_KING(Side.WHITE, 'K'),
    BLACK_PAWN(Side.BLACK, 'p'), BLACK_KNIGHT(Side.BLACK, 'n'), BLACK_BISHOP(Side.BLACK, 'b'),
    BLACK_ROOK(Side.BLACK, 'r'), BLACK_QUEEN(Side.BLACK, 'q'), BLACK_KING(Side.BLACK, 'k'),
    NONE(null, ' ');

    final Side side;
    /** The FEN letter: upper case for White, lower case for Black. */
    final char fen;

    Piece(Side side, char fen) {
        this.side = side;
        this.fen = fen;
    }

    /** The piece kind as an upper-case letter: P, N, B, R, Q or K. */
    char kind() {
        return Character.toUpperCase(fen);
    }

    static Piece of(Side side, char kind) {
        for (Piece piece : values()) {
            if (piece.side == side && piece.kind() == Character.toUpperCase(kind)) {
                return piece;
            }
        }
        return NONE;
    }

    static Piece fromFen(char fen) {
        return of(Character.isUpperCase(fen) ? Side.WHITE : Side.BLACK, fen);
    }
}
