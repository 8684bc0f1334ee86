/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib.move;

import com.github.bhlangonijr.chesslib.Board;
import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Side;
import com.github.bhlangonijr.chesslib.Square;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Moves played one after another from the standard start position. */
public class MoveList extends ArrayList<Move> {
    /** Piece letter, from file, from rank, target square and promotion piece of a SAN move. */
    private static final Pattern SAN = Pattern.compile("([NBRQK]?)([a-h]?)([1-8]?)x?([a-h][1-8])(?:=?([NBRQ]))?");

    /**
     * Replaces the moves with a game written in SAN, such as "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 0-1".
     * Move numbers, results, annotation glyphs ($2) and the marks +, #, ! and ? are passed over.
     */
    public void loadFromSan(String san) throws MoveConversionException {
        clear();
        Board board = new Board();
        for (String token : san.trim().split("\\s+")) {
            String text = token.replaceAll("^\\d+\\.+", "").replaceAll("[+#!?]", "");
            if (text.isEmpty() || text.startsWith("$") || text.matches("1-0|0-1|1/2-1/2|\\*")) {
                continue;
            }
            Move move = fromSan(board, text);
            board.doMove(move);
            add(move);
        }
    }

    /** The one legal move of the position that the SAN text names. */
    private static Move fromSan(Board board, String text) {
        String backRank = board.getSideToMove() == Side.WHITE ? "1" : "8";
        // Castling is the king's step from the e-file to the g- or c-file.
        String move = text.replace('0', 'O');
        if (move.equals("O-O")) {
            move = "Keg" + backRank;
        } else if (move.equals("O-O-O")) {
            move = "Kec" + backRank;
        }
        Matcher matcher = SAN.matcher(move);
        if (!matcher.matches()) {
            throw new MoveConversionException("Unknown move: " + text);
        }
        char kind = matcher.group(1).isEmpty() ? 'P' : matcher.group(1).charAt(0);
        String fromFile = matcher.group(2).toUpperCase();
        String fromRank = matcher.group(3);
        Square to = Square.valueOf(matcher.group(4).toUpperCase());
        char promotion = matcher.group(5) == null ? 'Q' : matcher.group(5).charAt(0);
        List<Move> found = new ArrayList<>();
        for (Move legal : board.legalMoves()) {
            String from = legal.getFrom().name();
            if (legal.getTo() == to && kindOf(board.getPiece(legal.getFrom())) == kind
                    && from.startsWith(fromFile) && from.endsWith(fromRank)
                    && (legal.getPromotion() == Piece.NONE || kindOf(legal.getPromotion()) == promotion)) {
                found.add(legal);
            }
        }
        if (found.size() != 1) {
            throw new MoveConversionException((found.isEmpty() ? "Illegal move: " : "Ambiguous move: ") + text);
        }
        return found.get(0);
    }

    /** P, N, B, R, Q or K for a piece such as WHITE_KNIGHT. */
    private static char kindOf(Piece piece) {
        String kind = piece.name().substring(piece.name().indexOf('_') + 1);
        return kind.equals("KNIGHT") ? 'N' : kind.charAt(0);
    }
}
