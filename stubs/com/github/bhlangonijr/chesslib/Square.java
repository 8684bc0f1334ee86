/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib;

/** The 64 squares, ordered a1, b1 ... h1, a2 ... h8, so that ordinal() is rank * 8 + file. */
public enum Square {
    A1, B1, C1, D1, E1, F1, G1, H1,
    A2, B2, C2, D2, E2, F2, G2, H2,
    A3, B3, C3, D3, E3, F3, G3, H3,
    A4, B4, C4, D4, E4, F4, G4, H4,
    A5, B5, C5, D5, E5, F5, G5, H5,
    A6, B6, C6, D6, E6, F6, G6, H6,
    A7, B7, C7, D7, E7, F7, G7, H7,
    A8, B8, C8, D8, E8, F8, G8, H8;

    public Rank getRank() {
        return Rank.values()[ordinal() / 8];
    }

    int file() {
        return ordinal() % 8;
    }

    int rank() {
        return ordinal() / 8;
    }

    /** The square at the given file and rank (0 to 7 each), or null off the board. */
    static Square at(int file, int rank) {
        return file < 0 || file > 7 || rank < 0 || rank > 7 ? null : values()[rank * 8 + file];
    }

    /** Parses "e4"; null for anything else. */
    static Square fromText(String text) {
        return text.length() == 2 ? at(text.charAt(0) - 'a', text.charAt(1) - '1') : null;
    }

    String text() {
        return name().toLowerCase();
    }
}
