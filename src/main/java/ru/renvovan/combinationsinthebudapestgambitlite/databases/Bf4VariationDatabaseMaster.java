/*
 * Builds the fixed list of Bf4-line chess exercises as Exercise objects, using only builder
 * methods inherited from ExercisesMaster. The one public method fills a new ArrayList on every
 * call. It adds thirteen full exercises first, each with a FEN position, a solution line, a full
 * game score and two annotation lists. It then adds fifty-nine locked entries that carry only an
 * id, a category title and the "Bf4" tag. Category titles are read from Android string resources
 * through the inherited mContext, so the text follows the configuration that is active when the
 * list is built.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.renvovan.combinationsinthebudapestgambitlite.R;
import ru.renvovan.combinationsinthebudapestgambitlite.models.Exercise;

/**
 * Declares no fields of its own; the only per-instance input is the Context handed to the
 * superclass.
 */
public class Bf4VariationDatabaseMaster extends ExercisesMaster {

    /**
     * Passes the Context to ExercisesMaster unchanged; every string lookup below goes through the
     * inherited mContext, not a local copy.
     */
    public Bf4VariationDatabaseMaster(Context context) {
        super(context);
    }

    /**
     * Nothing is cached, so each call returns a separate mutable list that a caller can sort or
     * filter without affecting later calls. Ids 401 to 472 each occur exactly once across the two
     * groups. Entries keep insertion order rather than id order: the full exercises come first as
     * 409, 402, 438 and so on, followed by the locked ones in ascending id.
     */
    public List<Exercise> buildBf4VariationExercisesList () {

        // Ends up holding 72 entries: 13 from buildExercise and 59 from buildLockedExercise.
        List<Exercise> exercisesBf4Var = new ArrayList<>();

        // Every full entry uses this argument layout. The FEN has Black to move, and the
        // space-separated from-to pairs begin with the move played from it, here 15...Rxf4 from
        // the score. The integer after the score equals the score's half-move count: 18 full moves
        // ending on a Black move give 36. The two comma lists that follow always have equal
        // length, nine items here. This call uses the longer overload. Its 7 counts the seven
        // from-to pairs, "2, 4" holds values below 7, and "e1f4, e1f4" repeats the last two items
        // of the second list.
        exercisesBf4Var.add(buildExercise(409L, "r1b2rk1/ppp1q1pp/3p4/2n1n3/2PNPB2/2P2P2/P2Q2PP/R3KB1R b KQ - 0 15",
                "f8-f4 d2-f4 c5-d3 f1-d3 e5-d3 e1-f1 d3-f4",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Bb4+ 5. Nc3 Bxc3+ 6. bxc3 Nc6 7. Nf3 Qe7 8. Qd5 f6 9. exf6 Nxf6 10. Qd3 d6 11. e3 Ne4 12. Nd4 Nc5 13. Qd2 Ne5 14. f3 O-O 15. e4 Rxf4 16. Qxf4 Ncd3+ 17. Bxd3 Nxd3+ 18. Kf1 Nxf4 0-1",
                36, "5, 7, 10, 11, 13, 23, 28, 31, 33", "e5, e1, c3c4, e5, e5, d3, f8f4, e1f4, e1f4",
                mContext.getString(R.string.achieving_advantage), false, false, "Bf4", 7, "2, 4", "e1f4, e1f4"));



        // Uses the shorter overload, which has no trailing count or tail lists. The score ends
        // with 27...Rxc7, which gives 54 half-moves, and both comma lists have twelve items. The
        // score also carries PGN numeric annotation glyphs ($2, $4) between moves.
        exercisesBf4Var.add(buildExercise(402L, "r5k1/1pQRr1pp/p1p2p2/8/8/Pq2P2P/1P3PP1/3R2K1 b - - 0 26",
                "b3-d1 d7-d1 e7-c7",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bb4+ 6. Nbd2 Qe7 7. a3 Bxd2+ 8. Qxd2 Ngxe5 9. Nxe5 Nxe5 10. Qc3 d6 11. e3 Bf5 12. c5 O-O 13. Be2 Rfe8 14. cxd6 Qxd6 15. O-O Qe7 16. Rfd1 c6 17. Rd2 f6 18. Rad1 Nf7 19. Bc4 Be6 20. Bd6 Nxd6 21. Bxe6+ Qxe6 22. Rxd6 Qf7 23. Qa5 a6 $2 24. Rd7 Re7 25. Qc7 Qb3 26. h3 $4 Qxd1+ 27. Rxd1 Rxc7 0-1", 54,
                "5, 7, 9, 18, 22, 25, 33, 36, 44, 46, 48, 50", "e5, e5, e1, e5, e5, d6c5, e5, f7g8, d8, b7f7, e7, b3d1",
                mContext.getString(R.string.winning_a_piece), false, false, "Bf4"));



        // The score is split over several literals joined with +. Each piece ends in a space, so
        // the joined text keeps its moves apart; without it "9. Be2" and "O-O" would run together
        // as "Be2O-O". The count 9 matches the nine pairs ending in c1-e1. The single tail item
        // "a1a7d4", which chains three squares, is the last of the eight list items.
        exercisesBf4Var.add(buildExercise(438L, "5rk1/Q1R2ppp/3pbq2/4n3/P4B2/4P3/1r2BPPP/4R1K1 b - - 0 18",
                "b2-e2 e1-e2 e5-c6 c7-c6 f6-a1 c6-c1 a1-c1 e2-e1 c1-e1",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bb4+ 6. Nbd2 Qe7 7. e3 Ngxe5 8. Nxe5 Nxe5 9. Be2 " +
                        "O-O 10. O-O Bxd2 11. Qxd2 d6 12. Qd5 Be6 13. Qxb7 Rab8 14. Qxa7 Rxb2 15. Rfe1 Nxc4 16. Rac1 Ne5 " +
                        "17. Rxc7 Qf6 18. a4 Rxe2 19. Rxe2 Nc6 20. Rxc6 Qa1+ 21. Rc1 Qxc1+ 22. Re1 Qxe1# 0-1",
                44, "5, 7, 9, 11, 27, 30, 34, 37", "e5, e5, e1, e5, e2c4, c4, b2e2, a1a7d4", mContext.getString(R.string.advantage_or_victory),
                false, false, "Bf4", 9, "2", "a1a7d4"));



        // The count 5 matches the five pairs from e4-c5 to a2-c3, and "c1c3" repeats the last of
        // ten list items. The score ends at 19...Nxc3, giving 38. The FEN fullmove field 17 marks
        // where the solution starts in the score, at 17...Nc5.
        exercisesBf4Var.add(buildExercise(413L, "r4rk1/1pp1q1pp/3p2b1/p7/1nPNn3/PQ2PPB1/1P4PP/2KR1B1R b - - 0 17",
                "e4-c5 b3-c3 b4-a2 c1-d2 a2-c3",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bb4+ 6. Nc3 Qe7 7. Qd5 f6 8. exf6 Nxf6 9. Qd3 d6 " +
                        "10. O-O-O Bxc3 11. Qxc3 O-O 12. Bg3 a5 13. e3 Nb4 14. Qb3 Bf5 15. Nd4 Bg6 16. a3 Ne4 17. f3 Nc5 " +
                        "18. Qc3 Na2+ 19. Kd2 Nxc3 0-1",
                38, "5, 7, 9, 11, 21, 25, 28, 31, 32, 35", "e5, e5, e1, e5, f4f8, a2, f5, f2, e4c5, c1c3",
                mContext.getString(R.string.achieving_advantage), false, false, "Bf4", 5, "2", "c1c3"));



        // Shorter overload again, with fourteen items in each comma list, the most in this file.
        // The score's last move 29...Nd4# gives 58. The FEN fullmove field 27 matches 27...Rxg2+,
        // which is the h2-g2 pair that opens the solution.
        exercisesBf4Var.add(buildExercise(414L, "7r/p2Q4/2np4/4q1k1/2P5/8/PP2P1Br/5RK1 b - - 0 27",
                "h2-g2 g1-g2 h8-h2 g2-f3 c6-d4",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 g5 5. Bd2 Nxe5 6. Nf3 Bg7 7. Nxe5 Bxe5 8. Bc3 Qe7 9. g3 " +
                        "d6 10. Bg2 Nc6 11. O-O Bd7 12. Bxe5 Qxe5 13. Nc3 O-O-O 14. Rb1 h5 15. Nd5 h4 16. Qb3 hxg3 " +
                        "17. fxg3 Rh6 18. Rxf7 Rdh8 19. Rxd7 Kxd7 20. Qxb7 Rxh2 21. Qxc7+ Ke6 22. Nf4+ gxf4 23. Bd5+ " +
                        "Kf5 24. Qd7+ Kg5 25. gxf4+ Kxf4 26. Rf1+ Kg5 27. Bg2 Rxg2+ 28. Kxg2 Rh2+ 29. Kf3 Nd4# 0-1",
                58, "5, 7, 9, 10, 11, 13, 15, 35, 38, 42, 44, 46, 50, 52", "e5, f4, c4, g5, b2g7, b2, e5, h2, c7, g2, e6, f5, f4, h2g2",
                mContext.getString(R.string.checkmate_in_3_moves), false, false, "Bf4"));



        // The whole score sits on one line; how the literals are laid out has no effect on the
        // values. The count 7 covers c7-c1 through c1-f1, the tail value "4" is below it, and "f1"
        // repeats the last of eleven list items.
        exercisesBf4Var.add(buildExercise(418L, "5rk1/2r1Qpp1/1p1p4/pB1Rnb1p/8/P3P1B1/1P3PPP/2R3K1 b - - 0 23",
                "c7-c1 b5-f1 e5-f3 g2-f3 f5-h3 e7-h4 c1-f1",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bb4+ 6. Nbd2 Qe7 7. a3 Ngxe5 8. Nxe5 Nxe5 9. e3 Bxd2+ 10. Qxd2 d6 11. Qc3 b6 12. Rc1 O-O 13. c5 Bd7 14. cxd6 cxd6 15. Ba6 Bf5 16. O-O Rad8 17. Rfd1 Ng6 18. Bg3 h5 19. Qb4 Ne5 20. Rd5 Rd7 21. Bb5 a5 22. Qh4 Rc7 23. Qxe7 Rxc1+ 24. Bf1 Nf3+ 25. gxf3 Bh3 26. Qh4 Rxf1# 0-1",
                52, "5, 7, 9, 11, 33, 35, 38, 40, 41, 44, 49", "e5, e5, e1, e5, f4, h5h4, e5, d7, b4, c7c1, f1", mContext.getString(R.string.victory_combination), false, false, "Bf4", 7, "4", "f1"));




        // The smallest solution here: count 1 for the single pair g6-e8, with tail value "0". The
        // tail "b5" repeats the last of ten list items, and the score ends at 20...Rxa5, giving
        // 40.
        exercisesBf4Var.add(buildExercise(420L, "r2n1r1k/1pp1q1pp/3p2b1/pQn5/2P2B2/1NP1P3/P3BPPP/2R1R1K1 b - - 0 19",
                "g6-e8",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Bb4+ 5. Nc3 Bxc3+ 6. bxc3 Nc6 7. Nf3 Qe7 8. Qd5 f6 9. exf6 " +
                        "Nxf6 10. Qd3 d6 11. e3 O-O 12. Be2 Ne4 13. O-O Bf5 14. Qd5+ Kh8 15. Rac1 Bg6 16. Nd4 Nd8 17. " +
                        "Rfe1 a5 18. Qb5 Nc5 19. Nb3 Be8 20. Qxa5 Rxa5 0-1",
                40, "5, 7, 10, 11, 13, 25, 26, 30, 36, 37", "e5, e1, c3c4, e5, e5, d3, g8, c6, g6e8, b5", mContext.getString(R.string.achieving_advantage),
                false, false, "Bf4", 1, "0", "b5"));



        // The count 3 matches the three pairs, the tail value "2" is below it, and "c5" repeats
        // the eighth and last list item. The score's 24 full moves give 48.
        exercisesBf4Var.add(buildExercise(424L, "3r1rk1/1pb2qpp/2ppb3/2P1n3/1P1QPp2/2N2P2/4BBPP/R2R2K1 b - - 0 22",
                "d6-c5 d4-c5 b7-b6",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Bb4+ 5. Nd2 Nc6 6. Ngf3 Qe7 7. e3 Ngxe5 8. Nxe5 Nxe5 9. Be2 d6 10. O-O Bd7 11. Nb1 c6 12. a3 Ba5 13. b4 Bc7 14. Nc3 O-O 15. Bg3 f5 16. Qd4 Be6 17. f3 a5 18. e4 f4 19. Bf2 axb4 20. axb4 Rad8 21. Rfd1 Qf7 22. c5 dxc5 23. Qxc5 b6 24. Qxf8+ Qxf8 0-1",
                48, "5, 7, 9, 11, 20, 41, 42, 45", "e5, e1, e5, e5, c3d5, c4, d6c5, c5", mContext.getString(R.string.achieving_advantage),
                false, false, "Bf4", 3, "2", "c5"));



        // Shorter overload. The score ends with 30...Qh4#, which gives 60, the largest half-move
        // value in the file, and both lists have nine items.
        exercisesBf4Var.add(buildExercise(425L, "3r2k1/5bpp/1b5r/pNpp2q1/P3p3/1P2P3/1Q1R1PPP/5BRK b - - 0 29",
                "h6-h2 h1-h2 g5-h4",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bc5 6. e3 f6 7. Be2 Ngxe5 8. O-O d6 9. Nc3 Be6 " +
                        "10. b3 a5 11. Nd4 Bf7 12. Nxc6 bxc6 13. Ne4 Ba7 14. Kh1 O-O 15. Nc3 d5 16. cxd5 cxd5 17. Rc1 " +
                        "c5 18. Nb5 Bb6 19. a4 Qe7 20. Qd2 Rad8 21. Qb2 Rfe8 22. Rfd1 Qb7 23. Bxe5 fxe5 24. Bf3 e4 25. " +
                        "Be2 Qe7 26. Rd2 Qg5 27. Rcd1 Re6 28. Rg1 Rh6 29. Bf1 Rxh2+ 30. Kxh2 Qh4# 0-1",
                60, "5, 7, 9, 17, 19, 20, 24, 34, 56", "e5, e5, f2, c4, c5a7, e6, c5, a7c5, h6h2", mContext.getString(R.string.checkmate_in_2_moves),
                false, false, "Bf4"));


        // Count 5 with tail value "0". The tail "f1h1" repeats the last of seven list items, and
        // the 13-move score gives 26. The FEN fullmove field 11 lines up with 11...g2, the first
        // solution pair g3-g2.
        exercisesBf4Var.add(buildExercise(427L, "r1b1k2r/ppP2p1p/2n2q2/8/1PP3n1/5Pp1/1P1NP2P/R2QKBNR b KQkq - 0 11",
                "g3-g2 f1-g2 f6-h4 e1-f1 h4-f2",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Bb4+ 5. Nd2 d6 6. exd6 Qf6 7. g3 g5 8. dxc7 Nc6 9. a3 gxf4 " +
                        "10. axb4 fxg3 11. f3 g2 12. Bxg2 Qh4+ 13. Kf1 Qf2# 0-1",
                26, "5, 7, 11, 13, 14, 20, 21", "e5, e1, f4b2, f4, b8, g3g2, f1h1",
                mContext.getString(R.string.advantage_or_victory), false, false, "Bf4", 5, "0", "f1h1"));



        // The count 7 covers e5-f3 through h3-h2, and "g1d2" closes the twelve-item list and is
        // repeated as the tail. The 27-move score gives 54.
        exercisesBf4Var.add(buildExercise(430L, "6rk/pp1b3p/3p3r/2p1np2/2P1P1pq/1P6/P2Q1PPP/1B1RRNK1 b - - 0 24",
                "e5-f3 g2-f3 g4-f3 g1-h1 h4-h3 f1-e3 h3-h2",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 g5 5. Bd2 Bg7 6. Nf3 Nxe5 7. Nxe5 Bxe5 8. Bc3 Nc6 9. Bxe5 " +
                        "Nxe5 10. e3 d6 11. Nc3 Be6 12. b3 g4 13. Rc1 c6 14. Bd3 f5 15. Bb1 Qe7 16. Qd4 O-O 17. O-O " +
                        "Rf6 18. Ne2 Bd7 19. Rcd1 Kh8 20. Rfe1 Rg8 21. Ng3 c5 22. Qd2 Rh6 23. e4 Qh4 24. Nf1 Nf3+ " +
                        "25. gxf3 gxf3+ 26. Kh1 Qh3 27. Ne3 Qxh2# 0-1",
                54, "5, 7, 9, 11, 13, 21, 25, 33, 37, 45, 46, 47", "e5, f4, e5, c4, b2, c4, d5, h6, a8g8, h2, e5f3, g1d2", mContext.getString(R.string.advantage_or_victory),
                false, false, "Bf4", 7, "0", "g1d2"));




        // Shorter overload, with eight items in each list; 26 full moves give 52.
        exercisesBf4Var.add(buildExercise(431L, "4r1k1/2R2ppp/1p1p2q1/4n3/1P1QbB2/4P3/5PPP/5B1K b - - 0 24",
                "e4-g2 f1-g2 g6-b1 g2-f1 b1-f1",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Nc6 5. Nf3 Bb4+ 6. Nbd2 Qe7 7. e3 Ngxe5 8. Nxe5 Nxe5 9. Be2 O-O 10. O-O Bxd2 11. Qxd2 d6 12. Qc3 Re8 13. Rfc1 b6 14. b4 a5 15. a3 Bb7 16. c5 axb4 17. axb4 Rxa1 18. Qxa1 Qe6 19. cxd6 Qg6 20. Bf1 cxd6 21. Rc7 Nf3+ 22. Kh1 Be4 23. Qd1 Ne5 24. Qd4 Bxg2+ 25. Bxg2 Qb1+ 26. Bf1 Qxf1# 0-1",
                52, "5, 7, 9, 11, 37, 40, 44, 46", "e5, e5, e1, e5, g2, b7, f3, e4g2", mContext.getString(R.string.victory_combination),
                false, false, "Bf4"));





        // The last full entry, and it uses the shorter overload. The 13-move score gives 26, and
        // both lists have seven items. Everything after this call is a locked entry.
        exercisesBf4Var.add(buildExercise(433L, "r3k2r/ppPn1ppp/8/5b2/1bP1n3/5NBP/PqRNPPP1/3QKB1R b Kkq - 0 12",
                "e4-d2 c2-b2 d2-f3",
                "1. d4 Nf6 2. c4 e5 3. dxe5 Ng4 4. Bf4 Bb4+ 5. Nd2 d6 6. exd6 Qf6 7. Bg3 Qxb2 8. Ngf3 Bf5 9. Rc1 " +
                        "Nd7 10. h3 Ngf6 11. dxc7 Ne4 12. Rc2 Nxd2 13. Rxb2 Nxf3# 0-1",
                26, "5, 7, 11, 13, 15, 21, 22", "e5, e1, b2f4, a1d2, c2, d2, e4d2",
                mContext.getString(R.string.advantage_or_victory), false, false, "Bf4"));





        // Locked entries pass only the id, a localized category title and the Bf4 tag, with no
        // position, solution or score. They run in ascending id and fill every gap left by the
        // thirteen full entries, so the combined range 401 to 472 has no holes or repeats.
        exercisesBf4Var.add(buildLockedExercise(401L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(403L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(404L, mContext.getString(R.string.checkmate_in_3_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(405L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(406L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(407L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(408L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(410L, mContext.getString(R.string.checkmate_in_2_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(411L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(412L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(415L, mContext.getString(R.string.victory_combination), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(416L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(417L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        // winning_material is used only here and at 447; it is a separate resource from
        // winning_a_piece.
        exercisesBf4Var.add(buildLockedExercise(419L, mContext.getString(R.string.winning_material), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(421L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(422L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(423L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(426L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(428L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(429L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(432L, mContext.getString(R.string.checkmate_in_2_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(434L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(435L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(436L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(437L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(439L, mContext.getString(R.string.checkmate_in_2_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(440L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(441L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(442L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(443L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(444L, mContext.getString(R.string.victory_combination), "Bf4"));

        // exchange_gain appears only at this id. Each category is referenced through the generated
        // R.string constants, so every resource named in this method must exist or the project
        // will not build.
        exercisesBf4Var.add(buildLockedExercise(445L, mContext.getString(R.string.exchange_gain), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(446L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(447L, mContext.getString(R.string.winning_material), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(448L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(449L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(450L, mContext.getString(R.string.victory_combination), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(451L, mContext.getString(R.string.checkmate_in_2_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(452L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(453L, mContext.getString(R.string.checkmate_in_3_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(454L, mContext.getString(R.string.victory_combination), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(455L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(456L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(457L, mContext.getString(R.string.checkmate_in_2_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(458L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(459L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(460L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(461L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(462L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(463L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(464L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(465L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(466L, mContext.getString(R.string.checkmate_in_3_moves), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(467L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(468L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(469L, mContext.getString(R.string.advantage_or_victory), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(470L, mContext.getString(R.string.winning_a_piece), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(471L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        exercisesBf4Var.add(buildLockedExercise(472L, mContext.getString(R.string.achieving_advantage), "Bf4"));

        // Hands back the list built above itself rather than a copy, so the caller owns it from
        // here on.
        return exercisesBf4Var;
    }
}
