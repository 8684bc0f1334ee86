/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib.move;

public class MoveGeneratorException extends RuntimeException {
    public MoveGeneratorException(String message) {
        super(message);
    }
}
