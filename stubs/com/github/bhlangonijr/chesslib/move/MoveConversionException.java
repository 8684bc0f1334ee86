/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib.move;

public class MoveConversionException extends RuntimeException {
    public MoveConversionException(String message) {
        super(message);
    }
}
