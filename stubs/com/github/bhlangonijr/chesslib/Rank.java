/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib;

public enum Rank {
    RANK_1, RANK_2, RANK_3, RANK_4, RANK_5, RANK_6, RANK_7, RANK_8
}
