/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib;

public enum Side {
    WHITE,
    BLACK;

    public Side flip() {
        return this == WHITE ? BLACK : WHITE;
    }
}
