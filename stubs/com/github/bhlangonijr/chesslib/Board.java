/* Stand-in for chesslib (com.github.bhlangonijr.chesslib), which no reachable registry serves. */
package com.github.bhlangonijr.chesslib;

import com.github.bhlangonijr.chesslib.move.Move;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/** A chess position with its legal moves, played moves and their undo. */
public class Board {
    private static final String START_FEN = "rnbqkbnr/pppppppp/8/8/8/8/PPPPPPPP/RNBQKBNR w KQkq - 0 1";
    private static final int[][] KNIGHT_STEPS = {{1, 2}, {2, 1}, {2, -1}, {1, -2}, {-1, -2}, {-2, -1}, {-2, 1}, {-1, 2}};
    private static final int[][] KING_STEPS = {{1, 0}, {1, 1}, {0, 1}, {-1, 1}, {-1, 0}, {-1, -1}, {0, -1}, {1, -1}};
    private static final int[][] ROOK_LINES = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}};
    private static final int[][] BISHOP_LINES = {{1, 1}, {-1, 1}, {-1, -1}, {1, -1}};

    private final Piece[] mPieces = new Piece[64];
    private Side mSideToMove;
    /** Castling rights as FEN letters, such as "KQkq"; empty when none are left. */
    private String mCastling;
    /** The square a pawn passed over on its two-square step just before, or null. */
    private Square mEnPassant;
    private int mHalfMoveClock;
    private int mFullMoveNumber;
    /** The positions before each played move, the latest first. */
    private final Deque<Board> mHistory = new ArrayDeque<>();

    public Board() {
        loadFromFen(START_FEN);
    }

    private Board(Board position) {
        copyFrom(position);
    }

    private void copyFrom(Board position) {
        System.arraycopy(position.mPieces, 0, mPieces, 0, 64);
        mSideToMove = position.mSideToMove;
        mCastling = position.mCastling;
        mEnPassant = position.mEnPassant;
        mHalfMoveClock = position.mHalfMoveClock;
        mFullMoveNumber = position.mFullMoveNumber;
    }

    public void loadFromFen(String fen) {
        String[] fields = fen.trim().split("\\s+");
        Arrays.fill(mPieces, Piece.NONE);
        int rank = 7;
        int file = 0;
        for (char c : fields[0].toCharArray()) {
            if (c == '/') {
                rank--;
                file = 0;
            } else if (Character.isDigit(c)) {
                file += c - '0';
            } else {
                mPieces[rank * 8 + file++] = Piece.fromFen(c);
            }
        }
        mSideToMove = fields.length > 1 && fields[1].equals("b") ? Side.BLACK : Side.WHITE;
        mCastling = fields.length > 2 && !fields[2].equals("-") ? fields[2] : "";
        mEnPassant = fields.length > 3 ? Square.fromText(fields[3]) : null;
        mHalfMoveClock = fields.length > 4 ? Integer.parseInt(fields[4]) : 0;
        mFullMoveNumber = fields.length > 5 ? Integer.parseInt(fields[5]) : 1;
        mHistory.clear();
    }

    public String getFen() {
        StringBuilder fen = new StringBuilder();
        for (int rank = 7; rank >= 0; rank--) {
            int empty = 0;
            for (int file = 0; file < 8; file++) {
                Piece piece = mPieces[rank * 8 + file];
                if (piece == Piece.NONE) {
                    empty++;
                    continue;
                }
                if (empty > 0) {
                    fen.append(empty);
                    empty = 0;
                }
                fen.append(piece.fen);
            }
            if (empty > 0) {
                fen.append(empty);
            }
            if (rank > 0) {
                fen.append('/');
            }
        }
        return fen.append(mSideToMove == Side.WHITE ? " w " : " b ")
                .append(mCastling.isEmpty() ? "-" : mCastling).append(' ')
                .append(mEnPassant == null ? "-" : mEnPassant.text()).append(' ')
                .append(mHalfMoveClock).append(' ').append(mFullMoveNumber).toString();
    }

    public Side getSideToMove() {
        return mSideToMove;
    }

    /** Piece.NONE on an empty square. */
    public Piece getPiece(Square square) {
        return mPieces[square.ordinal()];
    }

    /**
     * Plays a move given by its two squares: a king's two-square step castles, a pawn that
     * reaches the last rank becomes the move's promotion piece (a queen when it names none), and
     * a pawn that steps diagonally onto the en passant square takes the pawn beside it.
     */
    public void doMove(Move move) {
        // Unlike chesslib, whose doMove returns a boolean telling whether the move was played,
        // this stub returns nothing and checks nothing: any move, legal or not, is pushed onto the
        // history and played as given.
        mHistory.push(new Board(this));
        play(move);
    }

    private void play(Move move) {
        Square from = move.getFrom();
        Square to = move.getTo();
        Piece piece = mPieces[from.ordinal()];
        boolean pawn = piece.kind() == 'P';
        boolean capture = mPieces[to.ordinal()] != Piece.NONE;
        mPieces[from.ordinal()] = Piece.NONE;
        if (pawn && to == mEnPassant) {
            mPieces[Square.at(to.file(), from.rank()).ordinal()] = Piece.NONE;
        }
        if (piece.kind() == 'K' && Math.abs(to.file() - from.file()) == 2) {
            boolean kingSide = to.file() == 6;
            Square rookFrom = Square.at(kingSide ? 7 : 0, from.rank());
            mPieces[Square.at(kingSide ? 5 : 3, from.rank()).ordinal()] = mPieces[rookFrom.ordinal()];
            mPieces[rookFrom.ordinal()] = Piece.NONE;
        }
        if (pawn && (to.rank() == 0 || to.rank() == 7)) {
            piece = move.getPromotion() != Piece.NONE ? move.getPromotion() : Piece.of(piece.side, 'Q');
        }
        mPieces[to.ordinal()] = piece;
        mEnPassant = pawn && Math.abs(to.rank() - from.rank()) == 2
                ? Square.at(from.file(), (from.rank() + to.rank()) / 2) : null;
        mCastling = withoutRights(withoutRights(mCastling, from), to);
        mHalfMoveClock = pawn || capture ? 0 : mHalfMoveClock + 1;
        if (mSideToMove == Side.BLACK) {
            mFullMoveNumber++;
        }
        mSideToMove = mSideToMove.flip();
    }

    /** Takes back the last played move; nothing happens when none was played. */
    public void undoMove() {
        // Unlike chesslib, whose undoMove returns the Move it took back, this stub returns
        // nothing, so a caller cannot learn from it which move was undone.
        if (!mHistory.isEmpty()) {
            copyFrom(mHistory.pop());
        }
    }

    /** True when the side to move is in check and has no legal move. */
    public boolean isMated() {
        return isAttacked(kingSquare(mSideToMove), mSideToMove.flip()) && legalMoves().isEmpty();
    }

    /** The moves of the side to move that leave its own king out of check. */
    public List<Move> legalMoves() {
        List<Move> moves = new ArrayList<>();
        for (Move move : pseudoLegalMoves()) {
            Board next = new Board(this);
            next.play(move);
            if (!next.isAttacked(next.kingSquare(mSideToMove), next.mSideToMove)) {
                moves.add(move);
            }
        }
        return moves;
    }

    private List<Move> pseudoLegalMoves() {
        List<Move> moves = new ArrayList<>();
        for (Square from : Square.values()) {
            Piece piece = mPieces[from.ordinal()];
            if (piece.side != mSideToMove) {
                continue;
            }
            switch (piece.kind()) {
                case 'P':
                    addPawnMoves(moves, from);
                    break;
                case 'N':
                    addSteps(moves, from, KNIGHT_STEPS);
                    break;
                case 'K':
                    addSteps(moves, from, KING_STEPS);
                    addCastling(moves, from);
                    break;
                default:
                    if (piece.kind() != 'B') {
                        addLines(moves, from, ROOK_LINES);
                    }
                    if (piece.kind() != 'R') {
                        addLines(moves, from, BISHOP_LINES);
                    }
            }
        }
        return moves;
    }

    private void addPawnMoves(List<Move> moves, Square from) {
        int forward = mSideToMove == Side.WHITE ? 1 : -1;
        Square one = Square.at(from.file(), from.rank() + forward);
        if (one != null && pieceAt(one) == Piece.NONE) {
            addPawnMove(moves, from, one);
            Square two = Square.at(from.file(), from.rank() + 2 * forward);
            boolean onStartRank = from.rank() == (mSideToMove == Side.WHITE ? 1 : 6);
            if (onStartRank && pieceAt(two) == Piece.NONE) {
                moves.add(new Move(from, two));
            }
        }
        for (int side = -1; side <= 1; side += 2) {
            Square to = Square.at(from.file() + side, from.rank() + forward);
            if (to != null && (pieceAt(to).side == mSideToMove.flip() || to == mEnPassant)) {
                addPawnMove(moves, from, to);
            }
        }
    }

    /** A pawn move onto the last rank is four moves, one for each promotion piece. */
    private void addPawnMove(List<Move> moves, Square from, Square to) {
        if (to.rank() == 0 || to.rank() == 7) {
            for (char kind : "QRBN".toCharArray()) {
                moves.add(new Move(from, to, Piece.of(mSideToMove, kind)));
            }
        } else {
            moves.add(new Move(from, to));
        }
    }

    private void addSteps(List<Move> moves, Square from, int[][] steps) {
        for (int[] step : steps) {
            Square to = Square.at(from.file() + step[0], from.rank() + step[1]);
            if (to != null && pieceAt(to).side != mSideToMove) {
                moves.add(new Move(from, to));
            }
        }
    }

    private void addLines(List<Move> moves, Square from, int[][] lines) {
        for (int[] line : lines) {
            Square to = Square.at(from.file() + line[0], from.rank() + line[1]);
            while (to != null && pieceAt(to).side != mSideToMove) {
                moves.add(new Move(from, to));
                if (pieceAt(to) != Piece.NONE) {
                    break;
                }
                to = Square.at(to.file() + line[0], to.rank() + line[1]);
            }
        }
    }

    /** Castling needs its right, empty squares between king and rook, and no attacked square on the king's way. */
    private void addCastling(List<Move> moves, Square from) {
        boolean white = mSideToMove == Side.WHITE;
        if (from != (white ? Square.E1 : Square.E8) || isAttacked(from, mSideToMove.flip())) {
            return;
        }
        int rank = from.rank();
        if (mCastling.indexOf(white ? 'K' : 'k') >= 0 && isEmpty(rank, 5, 6) && isSafe(rank, 5, 6)) {
            moves.add(new Move(from, Square.at(6, rank)));
        }
        if (mCastling.indexOf(white ? 'Q' : 'q') >= 0 && isEmpty(rank, 1, 3) && isSafe(rank, 2, 3)) {
            moves.add(new Move(from, Square.at(2, rank)));
        }
    }

    private boolean isEmpty(int rank, int firstFile, int lastFile) {
        for (int file = firstFile; file <= lastFile; file++) {
            if (pieceAt(Square.at(file, rank)) != Piece.NONE) {
                return false;
            }
        }
        return true;
    }

    private boolean isSafe(int rank, int firstFile, int lastFile) {
        for (int file = firstFile; file <= lastFile; file++) {
            if (isAttacked(Square.at(file, rank), mSideToMove.flip())) {
                return false;
            }
        }
        return true;
    }

    private Piece pieceAt(Square square) {
        return square == null ? Piece.NONE : mPieces[square.ordinal()];
    }

    private Square kingSquare(Side side) {
        for (Square square : Square.values()) {
            if (mPieces[square.ordinal()] == Piece.of(side, 'K')) {
                return square;
            }
        }
        return null;
    }

    /** Whether a piece of the given side attacks the square; a missing square is never attacked. */
    private boolean isAttacked(Square target, Side by) {
        if (target == null) {
            return false;
        }
        int file = target.file();
        int rank = target.rank();
        int pawnRank = rank + (by == Side.WHITE ? -1 : 1);
        if (pieceAt(Square.at(file - 1, pawnRank)) == Piece.of(by, 'P')
                || pieceAt(Square.at(file + 1, pawnRank)) == Piece.of(by, 'P')) {
            return true;
        }
        for (int[] step : KNIGHT_STEPS) {
            if (pieceAt(Square.at(file + step[0], rank + step[1])) == Piece.of(by, 'N')) {
                return true;
            }
        }
        for (int[] step : KING_STEPS) {
            if (pieceAt(Square.at(file + step[0], rank + step[1])) == Piece.of(by, 'K')) {
                return true;
            }
        }
        return isAttackedAlong(target, ROOK_LINES, by, 'R') || isAttackedAlong(target, BISHOP_LINES, by, 'B');
    }

    /** Whether the first piece met along any of the lines is the side's queen or the given slider. */
    private boolean isAttackedAlong(Square target, int[][] lines, Side by, char kind) {
        for (int[] line : lines) {
            Square square = Square.at(target.file() + line[0], target.rank() + line[1]);
            while (square != null && pieceAt(square) == Piece.NONE) {
                square = Square.at(square.file() + line[0], square.rank() + line[1]);
            }
            Piece piece = pieceAt(square);
            if (piece.side == by && (piece.kind() == kind || piece.kind() == 'Q')) {
                return true;
            }
        }
        return false;
    }

    private static String withoutRights(String castling, Square square) {
        switch (square) {
            case E1:
                return castling.replace("K", "").replace("Q", "");
            case H1:
                return castling.replace("K", "");
            case A1:
                return castling.replace("Q", "");
            case E8:
                return castling.replace("k", "").replace("q", "");
            case H8:
                return castling.replace("k", "");
            case A8:
                return castling.replace("q", "");
            default:
                return castling;
        }
    }
}
