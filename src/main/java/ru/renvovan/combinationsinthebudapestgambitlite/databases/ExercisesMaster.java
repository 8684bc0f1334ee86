package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import com.github.bhlangonijr.chesslib.Square;
import com.github.bhlangonijr.chesslib.move.Move;
import com.github.bhlangonijr.chesslib.move.MoveConversionException;
import com.github.bhlangonijr.chesslib.move.MoveList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;
import ru.renvovan.combinationsinthebudapestgambitlite.models.ResolvedExercisesIds;
import ru.renvovan.combinationsinthebudapestgambitlite.utils.ListsAndMassivesUtil;

/**
 * Builds {@link Exercise}s and stores the ids of resolved ones.
 * <p>
 * Methods such as {@link #isDualMoveException(Long, int, Move)},
 * {@link #getSpecialAnswerToMove(Long, int, Move)} and
 * {@link #getAlternativeMoveLists(Long, Move)} can be overridden if necessary.
 */
public class ExercisesMaster extends DatabaseMaster {
    /**
     * Path to the file with {@link ArrayList} of {@link Long} ids of resolved {@link Exercise}s.
     */
    private final String mResolvedExercisesIdsDatabaseFilePath;

    /**
     * Initializes {@link #mResolvedExercisesIdsDatabaseFilePath}.
     *
     * @param context current context
     */
    public ExercisesMaster(Context context) {
        super(context);
        mResolvedExercisesIdsDatabaseFilePath = pathCombine(getDatabasesDirectory(),
                "ResolvedExercisesIds.json");
    }

    /**
     * Loads exercises from appropriate database depending on {@code variationKey}.
     * Uses {@link #loadResolvedExercisesIds()}.
     *
     * @param variationKey key of variation by which {@link Exercise}s will be taken
     * @return requested exercises
     */
    public List<Exercise> loadExercises(String variationKey) {
        List<Exercise> result = new ArrayList<>();
        List<Long> resolvedExercisesIds = loadResolvedExercisesIds();

        // Unknown keys leave the list empty; the only keys handled are "Nf3", "d5", "Bf4" and
        // "e3ore4".
        if (variationKey.equals("Nf3")) {
            result.addAll(new Nf3VariationDatabaseMaster(mContext).buildNf3VariationExercisesList());
        } else if (variationKey.equals("d5")) {
            result.addAll(new Pd5VariationDatabaseMaster(mContext).buildPd5VariationExercisesList());
        } else if (variationKey.equals("Bf4")) {
            result.addAll(new Bf4VariationDatabaseMaster(mContext).buildBf4VariationExercisesList());
        } else if (variationKey.equals("e3ore4")) {
            result.addAll(new Pe3OrPe4VariationDatabaseMaster(mContext).buildPe3OrPe4VariationExercisesList());
        }

        for (Exercise exercise : result) {
            // Resolved state comes only from the stored id file, so exercises are rebuilt
            // unresolved and then flagged here.
            if (resolvedExercisesIds.contains(exercise.getId())) {
                exercise.setResolved(true);
            }
        }
        return result;
    }
    /**
     * Loads an array of resolved exercises' ids from {@link #mResolvedExercisesIdsDatabaseFilePath}.
     *
     * @return array of resolved exercises' ids
     */
    protected List<Long> loadResolvedExercisesIds() {
        List<Long> resolvedExercisesIds = new ArrayList<>();
        // A missing file, or one that parses to null (e.g. empty content), means no exercises are
        // resolved.
        if (fileExists(mResolvedExercisesIdsDatabaseFilePath)) {
            Gson gson = new Gson();
            ResolvedExercisesIds root = gson.fromJson(readStringFromFile(mResolvedExercisesIdsDatabaseFilePath), ResolvedExercisesIds.class);
            if (root != null) {
                resolvedExercisesIds = root.getIds();
            }
        }
        return resolvedExercisesIds;
    }

    /**
     * Counts and returns the number of resolved exercises.
     *
     * @return number of resolved exercises
     */
    public int loadNumberOfResolvedExercises() {
        List<Long> resolvedExercisesIds = loadResolvedExercisesIds();
        return resolvedExercisesIds.size();
    }

    /**
     * Saves the id of the resolved {@link Exercise} to {@link #mResolvedExercisesIdsDatabaseFilePath}.
     *
     * @param exerciseId id of a resolved {@link Exercise}
     */
    public void saveResolvedExerciseId(Long exerciseId) {
        List<Long> resolvedExercisesIds = loadResolvedExercisesIds();
        // Duplicates are never stored and saving an already resolved id does not rewrite the file,
        // so the count below stays a count of distinct ids.
        if (!resolvedExercisesIds.contains(exerciseId)) {
            resolvedExercisesIds.add(exerciseId);

            // keep the stored ids sorted
            Collections.sort(resolvedExercisesIds);

            ResolvedExercisesIds root = new ResolvedExercisesIds(resolvedExercisesIds);
            Gson gson = new Gson();
            String resultJson = gson.toJson(root);
            writeStringToFile(resultJson, mResolvedExercisesIdsDatabaseFilePath);
        }
    }

    /**
     * Creates a {@link MoveList} based on Long Algebraic Notation moves stored in {@code movesText}.
     *
     * @param movesText moves of Long Algebraic Notation comma-separated in following form:
     *                  {@code "f8-b4,f6-d5,b4-a5,b7-b6"}
     * @return built moves list
     */
    protected MoveList buildMoveList(String movesText) {
        MoveList moveList = new MoveList();
        int movesTextLength = movesText.length();
        // Each move is exactly five characters ("f8-b4"), so the window starts at 0..5 and
        // advances by six to step over the comma; e.g. "f8-b4,f6-d5" (11 chars) yields windows
        // 0..5 and 6..11, then 12..17 exceeds the length and the loop stops.
        int endIndex = 5;
        int beginIndex = 0;
        // if one move has 5 characters like {f1-b5}
        // and comma delimiter has one more character, than each next move starts every 6th character
        while (endIndex <= movesTextLength) {
            String moveText = movesText.substring(beginIndex, endIndex);
            // "from" square is before
            String fromSquareText = moveText.substring(0, 2);
            // "to" square is after '-' sign
            String toSquareText = moveText.substring(3, 5);
            // Unrecognized square text falls back to A8 rather than failing, so a malformed move
            // still produces a Move.
            Square from = convertFromTextSquareToSquare(fromSquareText);
            Square to = convertFromTextSquareToSquare(toSquareText);
            Move move = new Move(from, to);
            moveList.add(move);
            // don't forget about comma-separated list
            beginIndex += 6;
            endIndex += 6;
        }
        return moveList;
    }

    /**
     * Returns the square converted from {@code textSquare} of {@link String} type.
     *
     * @param textSquare square in text form
     * @return square converted from {@code textSquare}, or {@link Square#A8} if it is not recognized
     */
    protected Square convertFromTextSquareToSquare(String textSquare) {
        Square result;
        switch (textSquare) {
            case "a1": {
                result = Square.A1;
                break;
            }
            case "b1": {
                result = Square.B1;
                break;
            }
            case "c1": {
                result = Square.C1;
                break;
            }
            case "d1": {
                result = Square.D1;
                break;
            }
            case "e1": {
                result = Square.E1;
                break;
            }
            case "f1": {
                result = Square.F1;
                break;
            }
            case "g1": {
                result = Square.G1;
                break;
            }
            case "h1": {
                result = Square.H1;
                break;
            }
            case "a2": {
                result = Square.A2;
                break;
            }
            case "b2": {
                result = Square.B2;
                break;
            }
            case "c2": {
                result = Square.C2;
                break;
            }
            case "d2": {
                result = Square.D2;
                break;
            }
            case "e2": {
                result = Square.E2;
                break;
            }
            case "f2": {
                result = Square.F2;
                break;
            }
            case "g2": {
                result = Square.G2;
                break;
            }
            case "h2": {
                result = Square.H2;
                break;
            }
            case "a3": {
                result = Square.A3;
                break;
            }
            case "b3": {
                result = Square.B3;
                break;
            }
            case "c3": {
                result = Square.C3;
                break;
            }
            case "d3": {
                result = Square.D3;
                break;
            }
            case "e3": {
                result = Square.E3;
                break;
            }
            case "f3": {
                result = Square.F3;
                break;
            }
            case "g3": {
                result = Square.G3;
                break;
            }
            case "h3": {
                result = Square.H3;
                break;
            }
            case "a4": {
                result = Square.A4;
                break;
            }
            case "b4": {
                result = Square.B4;
                break;
            }
            case "c4": {
                result = Square.C4;
                break;
            }
            case "d4": {
                result = Square.D4;
                break;
            }
            case "e4": {
                result = Square.E4;
                break;
            }
            case "f4": {
                result = Square.F4;
                break;
            }
            case "g4": {
                result = Square.G4;
                break;
            }
            case "h4": {
                result = Square.H4;
                break;
            }
            case "a5": {
                result = Square.A5;
                break;
            }
            case "b5": {
                result = Square.B5;
                break;
            }
            case "c5": {
                result = Square.C5;
                break;
            }
            case "d5": {
                result = Square.D5;
                break;
            }
            case "e5": {
                result = Square.E5;
                break;
            }
            case "f5": {
                result = Square.F5;
                break;
            }
            case "g5": {
                result = Square.G5;
                break;
            }
            case "h5": {
                result = Square.H5;
                break;
            }
            case "a6": {
                result = Square.A6;
                break;
            }
            case "b6": {
                result = Square.B6;
                break;
            }
            case "c6": {
                result = Square.C6;
                break;
            }
            case "d6": {
                result = Square.D6;
                break;
            }
            case "e6": {
                result = Square.E6;
                break;
            }
            case "f6": {
                result = Square.F6;
                break;
            }
            case "g6": {
                result = Square.G6;
                break;
            }
            case "h6": {
                result = Square.H6;
                break;
            }
            case "a7": {
                result = Square.A7;
                break;
            }
            case "b7": {
                result = Square.B7;
                break;
            }
            case "c7": {
                result = Square.C7;
                break;
            }
            case "d7": {
                result = Square.D7;
                break;
            }
            case "e7": {
                result = Square.E7;
                break;
            }
            case "f7": {
                result = Square.F7;
                break;
            }
            case "g7": {
                result = Square.G7;
                break;
            }
            case "h7": {
                result = Square.H7;
                break;
            }
            case "a8": {
                result = Square.A8;
                break;
            }
            case "b8": {
                result = Square.B8;
                break;
            }
            case "c8": {
                result = Square.C8;
                break;
            }
            case "d8": {
                result = Square.D8;
                break;
            }
            case "e8": {
                result = Square.E8;
                break;
            }
            case "f8": {
                result = Square.F8;
                break;
            }
            case "g8": {
                result = Square.G8;
                break;
            }
            case "h8": {
                result = Square.H8;
                break;
            }
            // Unknown text, including upper-case squares or an empty string, maps to A8 without
            // any error; callers can't tell a real a8 from a bad input.
            default: {
                result = Square.A8;
                break;
            }
        }
        return result;
    }

    /**
     * Creates and returns a {@link List} of {@link Integer} indexes of moves during which
     * squares should be marked. {@code indexesText} is a list of indexes separated
     * by a comma and a space, like this: {@code "1, 3, 7, 11, 13"}.
     *
     * @param indexesText indexes of moves of which some squares should be marked
     * @return built {@link List} of indexes which squares should be marked
     */
    protected List<Integer> buildMovesIndexesForMarkedSquares(String indexesText) {
        List<Integer> squaresMarkedIndexes = new ArrayList<>();
        int indexesTextLength = indexesText.length();
        // An empty string yields an empty list; any other text must be integers separated by
        // exactly ", ".
        if (indexesTextLength > 0) {
            // the character following each comma is a space and is skipped
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < indexesTextLength; i++) {
                String current = indexesText.substring(i, i + 1);
                if (current.equals(",")) {
                    // A comma closes the current number; the i++ below then skips the single space
                    // that follows it.
                    squaresMarkedIndexes.add(Integer.parseInt(sb.toString()));
                    sb = new StringBuilder();
                } else {
                    sb.append(current);
                    // Digits are accumulated until the last character, where the final number is
                    // flushed since no comma follows it.
                    if (i < indexesTextLength - 1) {
                        continue;
                    }
                    squaresMarkedIndexes.add(Integer.parseInt(sb.toString()));
                }
                // Skips the character after a comma; for "1, 3" this jumps over the space so "3"
                // starts cleanly. On the final character this just ends the loop.
                i++;
            }
        }
        return squaresMarkedIndexes;
    }

    /**
     * Creates and returns two-dimensional {@link List} of squares
     * where the first dimension means groups of squares
     * and the second stores squares of a group.
     *
     * @param markedSquares groups of squares separated by a comma and a space,
     *                      each group written as consecutive two-character squares, like {@code "e7e5, d4d5"}
     * @return two-dimensional {@link List} containing other {@link List}s
     * with {@link Square}s of each group
     */
    protected List<List<Square>> buildMarkedSquares(String markedSquares) {
        List<List<Square>> result = new ArrayList<>();
        int markedSquaresLength = markedSquares.length();
        if (markedSquaresLength > 0) {
            StringBuilder sb0 = new StringBuilder();
            List<String> listWithSeparated = new ArrayList<>();
            // Same splitting rule as the index parser: groups separated by ", " with the space
            // after each comma skipped; "e7e5, d4d5" gives "e7e5" and "d4d5".
            for (int i = 0; i < markedSquaresLength; i++) {
                String current = markedSquares.substring(i, i + 1);
                if (current.equals(",")) {
                    listWithSeparated.add(sb0.toString());
                    sb0 = new StringBuilder();
                } else {
                    sb0.append(current);
                    if (i < markedSquaresLength - 1) {
                        continue;
                    }
                    listWithSeparated.add(sb0.toString());
                }
                i++;
            }

            for (String s : listWithSeparated) {
                List<Square> listWithSquares = new ArrayList<>();
                int separatedLength = s.length();
                int index = 0;
                // Reads squares two characters at a time; an odd trailing character is ignored,
                // and an empty group becomes an empty list.
                while (index < separatedLength - 1) {
                    String singleSquare = s.substring(index, index + 2);
                    Square square = convertFromTextSquareToSquare(singleSquare);
                    listWithSquares.add(square);
                    index += 2;
                }
                result.add(listWithSquares);
            }
        }
        return result;
    }
    /**
     * Creates and returns a {@link List} of {@link List}s of {@link Square}s that should be marked
     * during each move. The first element is always {@code null}; the element at position {@code i + 1}
     * holds the squares for move index {@code i} if it is contained in {@code squaresMarkedIndexes},
     * otherwise {@code null}.
     *
     * @param squaresMarkedIndexes {@link List} of indexes of moves of which some squares should be marked
     * @param squares              {@link List}s of {@link Square}s in the same order as {@code squaresMarkedIndexes}
     * @param movesCount           number of moves
     * @return built {@link List} of {@link List}s of {@link Square}s
     */
    protected List<List<Square>> buildSquaresMarkedDuringOneVariation(List<Integer> squaresMarkedIndexes, List<List<Square>> squares, int movesCount) {
        List<List<Square>> result = new ArrayList<>();
        // Position 0 is reserved so that the list is offset by one from move indexes; for
        // movesCount 4 and indexes [2] the result is [null, null, null, squares0, null].
        result.add(null);
        for (int i = 0; i < movesCount; i++) {
            if (squaresMarkedIndexes.contains(i)) {
                // indexOf picks the first occurrence, so a duplicate index reuses the first group;
                // squares must have at least as many groups as there are indexes up to movesCount
                // or get() throws.
                int indexOfCurrentSquares = squaresMarkedIndexes.indexOf(i);
                result.add(squares.get(indexOfCurrentSquares));
            } else {
                result.add(null);
            }
        }
        return result;
    }

    /**
     * Determines whether current move is one of the dual moves accepted for the exercise
     * with {@code exerciseId} at move index {@code currentCommon}.
     *
     * @param exerciseId    id of {@link Exercise}
     * @param currentCommon common index of current move
     * @param currentMove   move to be processed
     * @return {@code true} if both from-square and to-square of {@code currentMove} match
     * the dual move, otherwise {@code false}
     */
    public boolean isDualMoveException(Long exerciseId, int currentCommon, Move currentMove) {
        // Exercise ids and move indexes here are hard-wired to specific exercises; unlisted ids or
        // indexes always return false.
        if (exerciseId == 409L) {
            if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.E5) && (currentMove.getTo() == Square.D3);
            } else if (currentCommon == 4) {
                return (currentMove.getFrom() == Square.C5) && (currentMove.getTo() == Square.D3);
            }
        } else if (exerciseId == 602L) {
            if (currentCommon == 0) {
                return (currentMove.getFrom() == Square.C6) && (currentMove.getTo() == Square.E5);
            } else if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.D7) && (currentMove.getTo() == Square.E5);
            }
        } else if (exerciseId == 603L) {
            if (currentCommon == 12) {
                return (currentMove.getFrom() == Square.H3) && (currentMove.getTo() == Square.G4);
            }
        } else if (exerciseId == 606L) {
            if (currentCommon == 0) {
                return (currentMove.getFrom() == Square.B6) && (currentMove.getTo() == Square.D4);
            } else if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.C6) && (currentMove.getTo() == Square.D4);
            }
        } else if (exerciseId == 644L) {
            if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.D2) && (currentMove.getTo() == Square.E1);
            } else if (currentCommon == 4) {
                return (currentMove.getFrom() == Square.E4) && (currentMove.getTo() == Square.E1);
            }
        } else if (exerciseId == 657L) {
            if (currentCommon == 0) {
                return (currentMove.getFrom() == Square.G6) && (currentMove.getTo() == Square.E5);
            } else if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.C6) && (currentMove.getTo() == Square.E5);
            }
        }
        return false;
    }

    /**
     * Returns the move to show as help at index {@code currentCommon}: the move from the first
     * {@link MoveList} of {@code exercise}, replaced by a dual move for some exercises.
     *
     * @param exercise      current {@link Exercise}
     * @param currentCommon common index of current move
     * @return the move for help
     */
    public Move getDualMoveForHelp(Exercise exercise, int currentCommon) {
        long exerciseId = exercise.getId();
        // The first move list must contain currentCommon, otherwise get() throws; for the listed
        // ids and index the stored move is replaced by the fixed dual move.
        Move currentMove = exercise.getMoveLists().get(0).get(currentCommon);
        if (exerciseId == 409L) {
            if (currentCommon == 4) {
                currentMove = new Move(Square.C5, Square.D3);
            }
        } else if (exerciseId == 602L) {
            if (currentCommon == 2) {
                currentMove = new Move(Square.D7, Square.E5);
            }
        } else if (exerciseId == 606L) {
            if (currentCommon == 2) {
                currentMove = new Move(Square.C6, Square.D4);
            }
        }
        return currentMove;
    }

    /**
     * Determines whether current move is one of the moves of the exercise with {@code exerciseId}
     * at move index {@code currentCommon} for which squares marking is handled as an exception.
     *
     * @param exerciseId    id of {@link Exercise}
     * @param currentCommon common index of current move
     * @param currentMove   move to be processed
     * @return {@code true} if both from-square and to-square of {@code currentMove} match
     * the exceptional move, otherwise {@code false}
     */
    public boolean isMarkSquaresDuringExerciseException(Long exerciseId, int currentCommon, Move currentMove) {
        // Mirrors the dual-move table but is narrower: exercises 603, 606 and 644, and index 2 of
        // 657, are not treated as marking exceptions.
        if (exerciseId == 409L) {
            if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.E5) && (currentMove.getTo() == Square.D3);
            } else if (currentCommon == 4) {
                return (currentMove.getFrom() == Square.C5) && (currentMove.getTo() == Square.D3);
            }
        } else if (exerciseId == 602L) {
            if (currentCommon == 0) {
                return (currentMove.getFrom() == Square.C6) && (currentMove.getTo() == Square.E5);
            } else if (currentCommon == 2) {
                return (currentMove.getFrom() == Square.D7) && (currentMove.getTo() == Square.E5);
            }
        } else if (exerciseId == 657L) {
            if (currentCommon == 0) {
                return (currentMove.getFrom() == Square.G6) && (currentMove.getTo() == Square.E5);
            }
        }
        return false;
    }

    /**
     * Returns alternative move lists for the current exercise.
     *
     * @param exerciseId id of the current exercise to be processed
     * @param currentMove  move to be checked
     * @return {@link List} with alternative moves; empty here
     */
    public List<MoveList> getAlternativeMoveLists(Long exerciseId, Move currentMove) {
        List<MoveList> results = new ArrayList<>();
        return results;
    }

    /**
     * Returns a special answer to the move, if any.
     *
     * @param exerciseId   exercise id
     * @param currentCommon index of the current move
     * @param playerMove   current player's move
     * @return special answer; {@code null} here
     */
    public String getSpecialAnswerToMove(Long exerciseId, int currentCommon, Move playerMove) {
        return null;
    }

    /**
     * Determines whether the move is an alternative solution of the exercise.
     *
     * @param exerciseId       id of current {@link Exercise}
     * @param currentCommon index of the current move
     * @param currentMove move to be checked
     * @return {@code false} here
     */
    public boolean isAlternativeSolution(Long exerciseId, int currentCommon, Move currentMove) {
        return false;
    }

    /**
     * Builds {@link Exercise} based on the passed parameters.
     *
     * @param movesCount number of moves for which marked squares are built
     * @param sanMoves   moves in SAN loaded into a {@link MoveList}
     */
    protected Exercise buildExercise(Long id, String startPositionFen, String variationMoves,
                                     String sanMoves, int movesCount,
                                     String markedIndexes, String squaresForMarking, String name,
                                     boolean isWhiteStart, boolean isLocked, String variationId) {
        List<MoveList> variations = new ArrayList<>();
        List<String> variationMovesSeparated = ListsAndMassivesUtil.convertFromCommaListToListString(variationMoves);
        for (String movesText : variationMovesSeparated) {
            MoveList moveList = buildMoveList(movesText);
            variations.add(moveList);
        }

        List<MoveList> movesInSAN = new ArrayList<>();
        MoveList moveListInSAN = new MoveList();
        // A SAN string that fails to convert is only logged, and the exercise is still built with
        // whatever moves were loaded before the failure.
        try {
            moveListInSAN.loadFromSan(sanMoves);
        } catch (MoveConversionException e) {
            e.printStackTrace();
        }
        movesInSAN.add(moveListInSAN);

        List<List<List<Square>>> squaresMarkedDuringGame = new ArrayList<>();
        List<Integer> indexesMarkedDuringOneVariation = buildMovesIndexesForMarkedSquares(markedIndexes);
        List<List<Square>> squaresMarkedDuringOneVariation = buildMarkedSquares(squaresForMarking);
        // movesCount sets the length of the marking list (movesCount + 1 with the leading null),
        // independently of how many moves the variations hold.
        List<List<Square>> squaresForOneVariation = buildSquaresMarkedDuringOneVariation(indexesMarkedDuringOneVariation, squaresMarkedDuringOneVariation, movesCount);
        squaresMarkedDuringGame.add(squaresForOneVariation);

        Exercise newExercise = new Exercise(id, name, startPositionFen, variations, movesInSAN,
                squaresMarkedDuringGame, isWhiteStart, isLocked, variationId);
        return newExercise;
    }

    /**
     * Builds {@link Exercise} based on the passed parameters, with marked squares for a second variation.
     *
     * @param movesCount                 number of moves for which marked squares are built
     * @param sanMoves                   moves in SAN loaded into a {@link MoveList}
     * @param secondVariationMovesCount  number of moves for which marked squares of the second variation are built
     */
    protected Exercise buildExercise(Long id, String startPositionFen, String variationMoves,
                                     String sanMoves, int movesCount,
                                     String markedIndexes1, String squaresForMarking1, String name,
                                     boolean isWhiteStart, boolean isLocked, String variationId,
                                     int secondVariationMovesCount, String markedIndexes2, String squaresForMarking2) {
        List<MoveList> variations = new ArrayList<>();
        List<String> variationMovesSeparated = ListsAndMassivesUtil.convertFromCommaListToListString(variationMoves);
        for (String movesText : variationMovesSeparated) {
            MoveList moveList = buildMoveList(movesText);
            variations.add(moveList);
        }

        List<MoveList> movesInSAN = new ArrayList<>();
        MoveList moveListInSAN = new MoveList();
        try {
            moveListInSAN.loadFromSan(sanMoves);
        } catch (MoveConversionException e) {
            e.printStackTrace();
        }
        movesInSAN.add(moveListInSAN);

        List<List<List<Square>>> squaresMarkedDuringGame = new ArrayList<>();
        List<Integer> indexesMarkedDuringOneVariation1 = buildMovesIndexesForMarkedSquares(markedIndexes1);
        List<List<Square>> squaresMarkedDuringOneVariation1 = buildMarkedSquares(squaresForMarking1);
        List<List<Square>> squaresForOneVariation1 = buildSquaresMarkedDuringOneVariation(indexesMarkedDuringOneVariation1, squaresMarkedDuringOneVariation1, movesCount);
        squaresMarkedDuringGame.add(squaresForOneVariation1);

        // The second variation's markings go into a separate outer list rather than being appended
        // to the first.
        List<List<List<Square>>> squaresMarkedDuringExercise = new ArrayList<>();
        List<Integer> indexesMarkedDuringOneVariation2 = buildMovesIndexesForMarkedSquares(markedIndexes2);
        List<List<Square>> squaresMarkedDuringOneVariation2 = buildMarkedSquares(squaresForMarking2);
        List<List<Square>> squaresForOneVariation2 = buildSquaresMarkedDuringOneVariation(indexesMarkedDuringOneVariation2, squaresMarkedDuringOneVariation2, secondVariationMovesCount);
        squaresMarkedDuringExercise.add(squaresForOneVariation2);

        Exercise newExercise = new Exercise(id, name, startPositionFen, variations, movesInSAN,
                squaresMarkedDuringGame, isWhiteStart, isLocked, variationId, squaresMarkedDuringExercise);
        return newExercise;
    }

    /**
     * Builds {@link Exercise} based on the passed parameters, with marked squares for a second variation
     * and squares for complete help.
     *
     * @param movesCount                 number of moves for which marked squares are built
     * @param sanMoves                   moves in SAN loaded into a {@link MoveList}
     * @param secondVariationMovesCount  number of moves for which marked squares of the second variation are built
     * @param squaresForCompleteHelp     squares whose first group is used for complete help
     */
    protected Exercise buildExercise(Long id, String startPositionFen, String variationMoves,
                                     String sanMoves, int movesCount,
                                     String markedIndexes1, String squaresForMarking1, String name,
                                     boolean isWhiteStart, boolean isLocked, String variationId,
                                     int secondVariationMovesCount, String markedIndexes2, String squaresForMarking2,
                                     String squaresForCompleteHelp) {
        List<MoveList> variations = new ArrayList<>();
        List<String> variationMovesSeparated = ListsAndMassivesUtil.convertFromCommaListToListString(variationMoves);
        for (String movesText : variationMovesSeparated) {
            MoveList moveList = buildMoveList(movesText);
            variations.add(moveList);
        }

        List<MoveList> movesInSAN = new ArrayList<>();
        MoveList moveListInSAN = new MoveList();
        try {
            moveListInSAN.loadFromSan(sanMoves);
        } catch (MoveConversionException e) {
            e.printStackTrace();
        }
        movesInSAN.add(moveListInSAN);

        List<List<List<Square>>> squaresMarkedDuringGame = new ArrayList<>();
        List<Integer> indexesMarkedDuringOneVariation1 = buildMovesIndexesForMarkedSquares(markedIndexes1);
        List<List<Square>> squaresMarkedDuringOneVariation1 = buildMarkedSquares(squaresForMarking1);
        List<List<Square>> squaresForOneVariation1 = buildSquaresMarkedDuringOneVariation(indexesMarkedDuringOneVariation1, squaresMarkedDuringOneVariation1, movesCount);
        squaresMarkedDuringGame.add(squaresForOneVariation1);

        List<List<List<Square>>> squaresMarkedDuringExercise = new ArrayList<>();
        List<Integer> indexesMarkedDuringOneVariation2 = buildMovesIndexesForMarkedSquares(markedIndexes2);
        List<List<Square>> squaresMarkedDuringOneVariation2 = buildMarkedSquares(squaresForMarking2);
        List<List<Square>> squaresForOneVariation2 = buildSquaresMarkedDuringOneVariation(indexesMarkedDuringOneVariation2, squaresMarkedDuringOneVariation2, secondVariationMovesCount);
        squaresMarkedDuringExercise.add(squaresForOneVariation2);

        // for help
        List<List<Square>> squaresForMarkingProperly = buildMarkedSquares(squaresForCompleteHelp);
        // Only the first group of squares is used; an empty squaresForCompleteHelp string produces
        // no groups and get(0) throws.
        List<Square> squaresForCompleteHelpFromParameter = squaresForMarkingProperly.get(0);

        Exercise newExercise = new Exercise(id, name, startPositionFen, variations, movesInSAN,
                squaresMarkedDuringGame, isWhiteStart, isLocked, variationId, squaresMarkedDuringExercise, squaresForCompleteHelpFromParameter);
        return newExercise;
    }

    /**
     * Builds a locked {@link Exercise} with a fixed opening position.
     *
     * @param name {@link Exercise} name
     * @param variationId id of the variation the {@link Exercise} belongs to
     * @return built {@link Exercise}
     */
    protected Exercise buildLockedExercise(Long id, String name, String variationId) {
        // Locked exercises share one position and a single move e7-e5, with squares e7 and e5
        // marked at move index 2 of 4.
        return buildExercise(id,
                "rnbqkb1r/pppppppp/5n2/8/2PP4/8/PP2PPPP/RNBQKBNR b KQkq - 0 2",
                "e7-e5",

                "1. d4 Nf6 2. c4 e5",
                4,
                "2",
                "e7e5",

                name, false, true, variationId);
    }
}
