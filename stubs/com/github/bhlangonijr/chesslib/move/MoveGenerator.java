/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Board;

public class MoveGenerator {
    public static MoveList generateLegalMoves(Board board) throws MoveGeneratorException {
        MoveList moves = new MoveList();
        moves.addAll(board.legalMoves());
        return moves;
    }
}
