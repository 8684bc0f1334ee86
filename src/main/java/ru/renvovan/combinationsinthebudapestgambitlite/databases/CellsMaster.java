/*
 * Keeps a 64-entry list of board cells in step with a FEN position string. updatePosition builds
 * the list on first use and expands the FEN placement field into one character per square. It then
 * writes a chesslib Piece into each cell, reversing a flipped list (H1 first) around the update.
 * loadCellFromWhichMoveCanBeDone then picks out a cell by a flag the cell itself holds.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import com.github.bhlangonijr.chesslib.Piece;
import com.github.bhlangonijr.chesslib.Square;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.models.Cell;

public class CellsMaster {
    private Context mContext;

    // Constructor
    public CellsMaster(Context context) {
        mContext = context;
    }

    // UNIVERSAL METHODS
    //initializeCells
    private List<Cell> initializeCells () {
        List<Cell> cells = new ArrayList<>();
        cells.add(new Cell(Square.A8));
        cells.add(new Cell(Square.B8));
        cells.add(new Cell(Square.C8));
        cells.add(new Cell(Square.D8));
        cells.add(new Cell(Square.E8));
        cells.add(new Cell(Square.F8));
        cells.add(new Cell(Square.G8));
        cells.add(new Cell(Square.H8));
        cells.add(new Cell(Square.A7));
        cells.add(new Cell(Square.B7));
        cells.add(new Cell(Square.C7));
        cells.add(new Cell(Square.D7));
        cells.add(new Cell(Square.E7));
        cells.add(new Cell(Square.F7));
        cells.add(new Cell(Square.G7));
        cells.add(new Cell(Square.H7));
        cells.add(new Cell(Square.A6));
        cells.add(new Cell(Square.B6));
        cells.add(new Cell(Square.C6));
        cells.add(new Cell(Square.D6));
        cells.add(new Cell(Square.E6));
        cells.add(new Cell(Square.F6));
        cells.add(new Cell(Square.G6));
        cells.add(new Cell(Square.H6));
        cells.add(new Cell(Square.A5));
        cells.add(new Cell(Square.B5));
        cells.add(new Cell(Square.C5));
        cells.add(new Cell(Square.D5));
        cells.add(new Cell(Square.E5));
        cells.add(new Cell(Square.F5));
        cells.add(new Cell(Square.G5));
        cells.add(new Cell(Square.H5));
        cells.add(new Cell(Square.A4));
        cells.add(new Cell(Square.B4));
        cells.add(new Cell(Square.C4));
        cells.add(new Cell(Square.D4));
        cells.add(new Cell(Square.E4));
        cells.add(new Cell(Square.F4));
        cells.add(new Cell(Square.G4));
        cells.add(new Cell(Square.H4));
        cells.add(new Cell(Square.A3));
        cells.add(new Cell(Square.B3));
        cells.add(new Cell(Square.C3));
        cells.add(new Cell(Square.D3));
        cells.add(new Cell(Square.E3));
        cells.add(new Cell(Square.F3));
        cells.add(new Cell(Square.G3));
        cells.add(new Cell(Square.H3));
        cells.add(new Cell(Square.A2));
        cells.add(new Cell(Square.B2));
        cells.add(new Cell(Square.C2));
        cells.add(new Cell(Square.D2));
        cells.add(new Cell(Square.E2));
        cells.add(new Cell(Square.F2));
        cells.add(new Cell(Square.G2));
        cells.add(new Cell(Square.H2));
        cells.add(new Cell(Square.A1));
        cells.add(new Cell(Square.B1));
        cells.add(new Cell(Square.C1));
        cells.add(new Cell(Square.D1));
        cells.add(new Cell(Square.E1));
        cells.add(new Cell(Square.F1));
        cells.add(new Cell(Square.G1));
        cells.add(new Cell(Square.H1));

        return cells;
    }

    //--------------Functions
    public List<Cell> updatePosition (List<Cell> cells, String position) {
        String fenCode = "";
        int fenLen = position.length();

        if (cells == null)
            cells = initializeCells();

        // Expands the placement field to one character per square: digits 2 to 8 become that many
        // '1' characters, '1' is kept as is through the last branch, and rank separators are
        // dropped. For example "rnbqkbnr/pppppppp/8" gives "rnbqkbnrpppppppp11111111".
        for(int i = 0; i < fenLen; i++) {
            String fenChar = position.substring(i, i + 1);

            if(fenChar.equals(" "))
                break;
            else if(fenChar.equals("8"))
                fenCode += "11111111";
            else if(fenChar.equals("7"))
                fenCode += "1111111";
            else if(fenChar.equals("6"))
                fenCode += "111111";
            else if(fenChar.equals("5"))
                fenCode += "11111";
            else if(fenChar.equals("4"))
                fenCode += "1111";
            else if(fenChar.equals("3"))
                fenCode += "111";
            else if(fenChar.equals("2"))
                fenCode += "11";
            else if(! fenChar.equals("/"))
                fenCode += fenChar;
        }

        boolean boardTurned = false;
        // A list whose first cell is H1 holds the initial order reversed. Reversing it puts A8 at
        // index 0 so the FEN indexes line up, and it is reversed back afterwards so the caller
        // keeps its orientation.
        if (cells.get(0).getSquare() == Square.H1) {
            Collections.reverse(cells);
            boardTurned = true;
        }

        // The expanded string must hold at least 64 characters or substring throws; characters
        // past the 64th are ignored.
        for (int i = 0; i < 64; i++) {
            String squareChar = fenCode.substring(i, i + 1);

            switch (squareChar) {
                case "K":
                    cells.get(i).setPiece(Piece.WHITE_KING);
                    break;
                case "Q":
                    cells.get(i).setPiece(Piece.WHITE_QUEEN);
                    break;
                case "P":
                    cells.get(i).setPiece(Piece.WHITE_PAWN);
                    break;
                case "N":
                    cells.get(i).setPiece(Piece.WHITE_KNIGHT);
                    break;
                case "B":
                    cells.get(i).setPiece(Piece.WHITE_BISHOP);
                    break;
                case "R":
                    cells.get(i).setPiece(Piece.WHITE_ROOK);
                    break;
                case "k":
                    cells.get(i).setPiece(Piece.BLACK_KING);
                    break;
                case "q":
                    cells.get(i).setPiece(Piece.BLACK_QUEEN);
                    break;
                case "p":
                    cells.get(i).setPiece(Piece.BLACK_PAWN);
                    break;
                case "n":
                    cells.get(i).setPiece(Piece.BLACK_KNIGHT);
                    break;
                case "b":
                    cells.get(i).setPiece(Piece.BLACK_BISHOP);
                    break;
                case "r":
                    cells.get(i).setPiece(Piece.BLACK_ROOK);
                    break;
                // Covers the '1' placeholders and any other character, leaving that square empty.
                default:
                    cells.get(i).setPiece(null);
                    break;
            }
        }

        if (boardTurned)
            Collections.reverse(cells);

        return cells;
    }

    /**
     * Returns the first cell in list order whose flag is set, or null if none is set or the list
     * is null; with a flipped list the scan starts from H1.
     */
    public Cell loadCellFromWhichMoveCanBeDone(List<Cell> cells) {
        if (cells == null) return null;

        Cell answer = null;

        for (Cell cell : cells) {
            if (cell.isMoveCanBeDoneFromThisCell()) {
                answer = cell;
                break;
            }
        }

        return answer;
    }
}
