/*
 * Maps a puzzle id and a move number to a localized comment text taken from the app's string
 * resources. The constructor stores a Context. getCommentForGameMove walks one else-if chain on
 * the id, then tests the move number inside the branch it enters, and returns the first match
 * through Context.getString. Any pair without an entry falls through to a null return, so null is
 * the "no comment" signal callers receive. Apart from that Context the class keeps no state, and
 * getCommentForExerciseMove returns null for every input.
 */
package ru.renvovan.combinationsinthebudapestgambitlite.databases;

import android.content.Context;

import ru.renvovan.combinationsinthebudapestgambitlite.R;

/**
 * One instance can serve any number of lookups. Nothing is cached, so each call reads the string
 * again through the stored Context and gets it from that Context's resources as they are at the
 * time of the call.
 */
public class CommentsForGamesMaster {

    /**
     * This is the only source of every returned string, and it is held for the object's whole
     * lifetime, so the Context passed in stays referenced as long as this object does. Its default
     * access lets other classes in the same package read or replace it.
     */
    Context mContext;

    /**
     * There is no null check here. A null ctx surfaces only when a lookup matches an entry and
     * calls getString on it, which throws NullPointerException. Lookups that match nothing still
     * return null without touching the field.
     */
    public CommentsForGamesMaster(Context ctx) {
        mContext = ctx;
    }


    /**
     * Matching is exact on both arguments. For example, (4L, 42) enters the id-4 branch, passes
     * the move-42 test and returns that resource's text, while (4L, 43) and (3L, 42) both reach
     * the final return null. idForPuzzle is a boxed Long that is unboxed at the first comparison,
     * so a null id throws NullPointerException before any lookup. One resource can answer several
     * pairs, for example comment_2_6 for puzzles 209, 214 and 247 at move 9.
     */
    public String getCommentForGameMove(Long idForPuzzle, int numberOfMove) {


        // Comparing the Long with an int literal unboxes it and compares numeric values, not
        // object identity, so the test works for every id, including those above 127. If the
        // literal were written as a Long object instead, == would become a reference comparison
        // and could fail for equal values.
        if (idForPuzzle == 1) {
            // Inside a puzzle branch only the move number is tested. A move without its own test
            // leaves the branch and drops straight to the null return after the chain, because no
            // later else-if is evaluated once one has been entered.
            if (numberOfMove == 12) {
                // getString resolves the resource id through mContext, so the text comes back in
                // the language of that Context's resources rather than a fixed one.
                return mContext.getString(R.string.we_do_not_allow_white_to_move_his_or_her_pawn_to_b4_and_attack_our_bishop);
            }
        } else if (idForPuzzle == 2) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.the_pawn_on_a5_prevents_the_white_pawn_from_going_to_b4_with_an_attack_on_our_bishop);
            } else if (numberOfMove == 36) {
                // comment_1_3 is the only comment_1_ resource referenced in the chain. The other
                // ids below 204 use descriptive resource names instead of numbered ones.
                return mContext.getString(R.string.comment_1_3);
            }

        } else if (idForPuzzle == 4) {
            // Puzzle 4 has three entries, at moves 24, 42 and 44, tested in that order. Each move
            // maps to exactly one resource, so the order only changes how many comparisons run,
            // not the result.
            if (numberOfMove == 24) {
                return mContext.getString(R.string.nf3_exposed_attack_threatens_with_exchange_gain);
            } else if (numberOfMove == 42) {
                return mContext.getString(R.string.white_cannot_capture_the_knight_with_the_f_pawn_because_of_qh3_and_the_subsequent_checkmate_on_h1);
            } else if (numberOfMove == 44) {
                return mContext.getString(R.string.if_the_white_rook_leaves_the_attack_on_e2_then_qg3_and_checkmate_on_h2);
            }
        } else if (idForPuzzle == 6) {
            // Puzzle 6 has entries at moves 14 and 30. A call with (6L, 15) matches neither and
            // returns null, because exact equality is the only match rule and there is no fallback
            // to the nearest commented move.
            if (numberOfMove == 14) {
                return mContext.getString(R.string.defending_the_black_bishop_with_the_queen_and_at_the_same_time_attacking_the_white_e5_pawn);
            } else if (numberOfMove == 30) {
                return mContext.getString(R.string.a_typical_transfer_of_a_black_rook_to_attack_a_white_king);
            }
        } else if (idForPuzzle == 9) {
            // Move numbers are not limited to even values. This entry is at 19, and odd and even
            // numbers both occur as keys throughout the chain.
            if (numberOfMove == 19) {
                return mContext.getString(R.string.whites_rook_cannot_be_captured_because_after_the_exchange_with_check_on_c6_white_can_catch_the_queen_with_nc3);
            }

        } else if (idForPuzzle == 10) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.rook_transfer_for_attack);
            } else if (numberOfMove == 32) {
                return mContext.getString(R.string.bishop_sacrifice_for_destroying_pawns_near_the_white_king);
            }

        } else if (idForPuzzle == 11) {
            // Puzzle 11 holds four entries, at moves 13, 16, 26 and 31, the most in any branch
            // together with puzzle 442. They are tested in ascending move order.
            if (numberOfMove == 13) {
                return mContext.getString(R.string.spoiled_white_pawns);
            } else if (numberOfMove == 16) {
                return mContext.getString(R.string.exchanging_pawns_to_return_the_black_knight_to_f6);
            } else if (numberOfMove == 26) {
                return mContext.getString(R.string.preventive_move_so_that_the_white_queen_cannot_check_the_black_king);
            } else if (numberOfMove == 31) {
                return mContext.getString(R.string.now_on_the_move_h4_white_captures_the_knight_e4_with_the_bishop_and_the_pawn_on_g5_is_lost_to_the_capture_by_the_queen);
            }


        } else if (idForPuzzle == 12) {
            // Puzzle 12 has a single entry at move 9. Small move numbers are valid keys; the
            // lowest used in the chain is 6, for puzzle 204.
            if (numberOfMove == 9) {
                return mContext.getString(R.string.white_decided_to_give_up_a_pawn_in_order_to_slow_down_black_development);
            }
        } else if (idForPuzzle == 13) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.the_bishop_retreats_to_a7_to_continue_attacking_the_white_pawn);
            } else if (numberOfMove == 31) {
                return mContext.getString(R.string.white_played_f3_to_keep_black_pieces_out_on_g4);
            }
        } else if (idForPuzzle == 14) {
            if (numberOfMove == 13) {
                return mContext.getString(R.string.now_the_black_knight_cannot_take_a_pawn_on_c4_since_qе4_will_double_hit);
            } else if (numberOfMove == 30) {
                return mContext.getString(R.string.black_unsuccessfully_tries_to_stop_the_movement_of_white_pawns_on_the_queenside);
            }
        } else if (idForPuzzle == 17) {
            // Moves 30 and 56 of puzzle 17 are far apart, and each is its own exact key. Every
            // move between them, and after 56, returns null.
            if (numberOfMove == 30) {
                return mContext.getString(R.string.black_sacrifices_a_pawn_to_weaken_the_white_kings_defense);
            } else if (numberOfMove == 56) {
                return mContext.getString(R.string.the_black_bishop_limits_the_white_king);
            }
        } else if (idForPuzzle == 19) {
            if (numberOfMove == 20) {
                return mContext.getString(R.string.nf3_check_threatens_with_exchange_gain);
            }
        } else if (idForPuzzle == 20) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.the_knight_is_transferred_to_block_white_doubled_pawns);
            }

        } else if (idForPuzzle == 21) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.black_decided_to_capture_the_center_with_a_pawn_and_remove_the_queen);
            } else if (numberOfMove == 34) {
                return mContext.getString(R.string.the_queen_leaves_so_that_the_white_rook_does_not_capture_the_open_file_with_a_tempo);
            }
        } else if (idForPuzzle == 22) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.the_kingside_pawns_are_destroyed_to_prevent_the_white_king_from_castling_short);
            } else if (numberOfMove == 40) {
                return mContext.getString(R.string.preventive_move_the_king_leaves_the_white_diagonal_in_order_not_to_get_a_check);
            }

        } else if (idForPuzzle == 27) {
            // Puzzle 27 follows 22 directly in the chain, so ids 23 to 26 have no branch and
            // return null for any move number.
            if (numberOfMove == 34) {
                return mContext.getString(R.string.if_now_fxe5_then_rxh3_check_then_on_h3_the_queen_takes_and_the_black_bishop_beats_the_pawn_on_e3_with_a_double_blow_to_the_queen_and_king);
            }
        } else if (idForPuzzle == 29) {
            if (numberOfMove == 39) {
                return mContext.getString(R.string.if_we_capture_the_pawn_on_f2_then_white_will_take_the_pawn_on_e5);
            } else if (numberOfMove == 50) {
                return mContext.getString(R.string.if_white_takes_the_rook_with_the_queen_then_he_or_she_loses_the_rook_on_e2);
            }

        } else if (idForPuzzle == 35) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.black_limits_the_white_bishop_with_a_pawn);
            }
        } else if (idForPuzzle == 36) {
            if (numberOfMove == 23) {
                return mContext.getString(R.string.it_is_bad_to_capture_the_pawn_on_e3_because_the_white_f_pawn_is_advancing_and_spoils_the_pawns_near_the_black_king);
            } else if (numberOfMove == 28) {
                return mContext.getString(R.string.if_white_captures_the_queen_and_then_the_bishop_on_e3_then_f5_and_the_piece_is_recouped_on_the_pin);
            }

        } else if (idForPuzzle == 37) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.the_white_queen_cannot_take_the_bishop_because_of_the_exposed_attack_nf3_and_the_queen_is_lost);
            }
        } else if (idForPuzzle == 38) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.black_destroys_pawns_near_the_white_king);
            }
        } else if (idForPuzzle == 41) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.white_should_capture_the_pawn_on_a5);
            } else if (numberOfMove == 40) {
                return mContext.getString(R.string.distracting_the_white_rook_from_defending_the_knight);
            }

        } else if (idForPuzzle == 42) {
            if (numberOfMove == 36) {
                return mContext.getString(R.string.the_threat_to_take_the_pawn_on_e3_with_a_double_blow_on_the_king_and_queen);
            }


        } else if (idForPuzzle == 43) {
            if (numberOfMove == 38) {
                return mContext.getString(R.string.it_is_bad_for_the_white_queen_to_capture_the_d6_pawn_since_then_the_black_rook_with_threats_will_move_to_the_open_d_file);
            }

        } else if (idForPuzzle == 45) {
            if (numberOfMove == 11) {
                return mContext.getString(R.string.black_in_this_position_needs_a_bishop_with_check_eat_a_pawn_and_only_then_defend_the_queen);
            } else if (numberOfMove == 23) {
                return mContext.getString(R.string.the_pawn_on_c4_cannot_be_captured_because_of_qa4_check);
            } else if (numberOfMove == 27) {
                return mContext.getString(R.string.if_black_captures_the_pawn_on_c5_then_the_pawn_on_f6_will_be_lost);
            }


        } else if (idForPuzzle == 46) {
            if (numberOfMove == 38) {
                return mContext.getString(R.string.due_to_the_fact_that_whites_g2_pawn_is_tied_he_or_she_cannot_capture_the_bishop_on_h3_with_the_queen);
            }

        } else if (idForPuzzle == 47) {
            if (numberOfMove == 26) {
                // The same resource is returned for puzzle 71 at move 26, so (47L, 26) and (71L,
                // 26) give identical text. Changing that resource changes both.
                return mContext.getString(R.string.if_white_captures_the_black_knight_with_the_bishop_on_e5_then_after_the_move_c6_the_white_queen_leaves_and_black_eats_the_bishop_with_the_rook);
            } else if (numberOfMove == 45) {
                return mContext.getString(R.string.it_is_impossible_to_beat_the_queen_because_of_the_answer_rxd8_check_followed_by_checkmate);
            }


        } else if (idForPuzzle == 49) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.white_cannot_capture_the_knight_on_e5_since_the_capture_on_h3_and_be3_with_mating_threats_will_follow);
            }


        } else if (idForPuzzle == 52) {
            if (numberOfMove == 10) {
                return mContext.getString(R.string.the_idea_behind_this_move_is_to_bring_the_bishop_to_d6_so_that_it_creates_threats_on_h2);
            } else if (numberOfMove == 34) {
                return mContext.getString(R.string.black_reveals_his_or_her_rook);
            } else if (numberOfMove == 48) {
                return mContext.getString(R.string.overlapping_the_white_queen_from_defending_the_h3_pawn);
            }

        } else if (idForPuzzle == 55) {
            if (numberOfMove == 40) {
                return mContext.getString(R.string.if_white_attacks_the_knight_with_the_king_then_black_take_the_h2_pawn_with_the_rook_with_the_threat_of_checkmate_on_h1);
            }


        } else if (idForPuzzle == 56) {
            if (numberOfMove == 28) {
                // At move 28 and at move 30 puzzle 56 returns two different strings. Neighbouring
                // moves of one puzzle each need their own test; there is no range matching.
                return mContext.getString(R.string.white_cannot_take_the_knight_with_a_pawn_because_of_qxh2_check_and_to_retreat_with_king_bxe5_with_mating_threats);
            } else if (numberOfMove == 30) {
                return mContext.getString(R.string.now_white_can_already_capture_the_knight_with_a_pawn_since_the_h_pawn_is_protected);
            }


        } else if (idForPuzzle == 58) {
            if (numberOfMove == 34) {
                return mContext.getString(R.string.if_white_captures_the_knight_with_the_queen_then_the_bishop_pin_on_e3);
            }


        } else if (idForPuzzle == 59) {
            if (numberOfMove == 40) {
                return mContext.getString(R.string.white_cannot_take_the_bishop_with_the_rook_because_of_re1_check);
            }


        } else if (idForPuzzle == 60) {
            if (numberOfMove == 29) {
                return mContext.getString(R.string.if_black_takes_the_knight_with_the_queen_then_he_or_she_will_lose_the_bishop_on_f5);
            }


        } else if (idForPuzzle == 61) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.the_idea_of_the_move_is_to_take_the_bishop_on_d6_after_the_exchange_of_pawns_so_that_it_helps_in_the_future_attack_attacking_the_h2_pawn);
            }


        } else if (idForPuzzle == 62) {
            if (numberOfMove == 40) {
                return mContext.getString(R.string.it_is_impossible_to_capture_the_bishop_with_a_pawn_due_to_checkmate_with_the_queen_on_e3);
            } else if (numberOfMove == 54) {
                return mContext.getString(R.string.it_is_impossible_to_take_the_rook_with_the_knight_because_of_the_checkmate_on_d1);
            }


        } else if (idForPuzzle == 63) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.the_king_cannot_take_the_rook_because_of_the_double_check_nf3_followed_by_checkmate_qh4);
            }


        } else if (idForPuzzle == 64) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.to_capture_a_knight_with_a_pawn_black_hangs_a_knight_on_e5_so_black_first_drives_off_the_white_queen);
            } else if (numberOfMove == 33) {
                return mContext.getString(R.string.the_white_queen_had_nowhere_to_retreat_so_white_sacrifices_the_bishop);
            }


        } else if (idForPuzzle == 65) {
            if (numberOfMove == 50) {
                return mContext.getString(R.string.the_rook_goes_to_the_aid_of_the_attack);
            }


        } else if (idForPuzzle == 70) {
            if (numberOfMove == 27) {
                return mContext.getString(R.string.it_is_impossible_to_capture_the_pawn_on_c5_since_after_the_exchange_of_queens_white_can_take_the_black_knight_on_e5_with_the_bishop);
            } else if (numberOfMove == 38) {
                return mContext.getString(R.string.its_bad_to_take_the_bishop_with_pawn_since_rg6_check_will_follow_and_then_the_black_queen_will_come_to_h3_with_threats_of_checkmate_on_g2_and_f3);
            } else if (numberOfMove == 40) {
                return mContext.getString(R.string.if_white_moves_the_pawn_to_g3_then_after_qh3_checkmate_is_inevitable_on_g2);
            }


        } else if (idForPuzzle == 71) {
            if (numberOfMove == 26) {
                // This branch has the same move number and the same resource as puzzle 47's first
                // entry. Editing either branch alone makes the two puzzles diverge.
                return mContext.getString(R.string.if_white_captures_the_black_knight_with_the_bishop_on_e5_then_after_the_move_c6_the_white_queen_leaves_and_black_eats_the_bishop_with_the_rook);
            }


        } else if (idForPuzzle == 74) {
            if (numberOfMove == 28) {
                return mContext.getString(R.string.it_is_not_profitable_for_white_to_take_a_pawn_with_the_bishop_because_a_line_will_open_opposite_his_or_her_king);
            }


        } else if (idForPuzzle == 204) {
            // From id 204 on, resources follow the comment_2_ pattern; ids 401–472 use comment_3_
            // and ids 604–661 use comment_4_. The suffix mostly rises with the id but is never
            // computed from it, so every new entry needs its own explicit test and resource
            // reference.
            if (numberOfMove == 6) {
                return mContext.getString(R.string.undermining_the_central_pawn);
            } else if (numberOfMove == 42) {
                return mContext.getString(R.string.comment_2_2);
            }
        } else if (idForPuzzle == 206) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.comment_2_3);
            }
        } else if (idForPuzzle == 207) {
            if (numberOfMove == 46) {
                return mContext.getString(R.string.comment_2_4);
            }
        } else if (idForPuzzle == 208) {
            if (numberOfMove == 34) {
                return mContext.getString(R.string.comment_2_5);
            }
        } else if (idForPuzzle == 209) {
            if (numberOfMove == 9) {
                // comment_2_6 is shared. Puzzles 209, 214 and 247 all return it at move 9, so its
                // text must fit all three.
                return mContext.getString(R.string.comment_2_6);
            }
        } else if (idForPuzzle == 214) {
            if (numberOfMove == 9) {
                return mContext.getString(R.string.comment_2_6);
            }
        } else if (idForPuzzle == 216) {
            if (numberOfMove == 10) {
                return mContext.getString(R.string.comment_2_7);
            }
        } else if (idForPuzzle == 217) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_2_8);
            }
        } else if (idForPuzzle == 221) {
            if (numberOfMove == 38) {
                return mContext.getString(R.string.comment_2_9);
            }
        } else if (idForPuzzle == 222) {
            // From here on, several moves in one branch are written as separate if statements
            // rather than else-if. Every matching test returns at once, so the result is the same
            // as with an else-if chain.
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_2_10);
            }
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_2_11);
            }
        } else if (idForPuzzle == 223) {
            if (numberOfMove == 8) {
                return mContext.getString(R.string.comment_2_12);
            }
        } else if (idForPuzzle == 224) {
            if (numberOfMove == 7) {
                // Puzzle 224 has an entry at move 7, next to 223's move 8 and 204's move 6, the
                // lowest keys in the chain.
                return mContext.getString(R.string.comment_2_13);
            }
        } else if (idForPuzzle == 230) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_2_14);
            }
        } else if (idForPuzzle == 231) {
            if (numberOfMove == 38) {
                return mContext.getString(R.string.comment_2_15);
            }
            if (numberOfMove == 54) {
                return mContext.getString(R.string.comment_2_16);
            }
        } else if (idForPuzzle == 232) {
            if (numberOfMove == 10) {
                return mContext.getString(R.string.comment_2_17);
            }
        } else if (idForPuzzle == 236) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_2_18);
            }
        } else if (idForPuzzle == 237) {
            if (numberOfMove == 35) {
                return mContext.getString(R.string.comment_2_19);
            }
        } else if (idForPuzzle == 238) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_2_20);
            }
        } else if (idForPuzzle == 240) {
            if (numberOfMove == 20) {
                return mContext.getString(R.string.comment_2_21);
            }
        } else if (idForPuzzle == 241) {
            if (numberOfMove == 14) {
                return mContext.getString(R.string.comment_2_22);
            }
        } else if (idForPuzzle == 242) {
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_2_23);
            }
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_2_24);
            }
        } else if (idForPuzzle == 243) {
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_2_25);
            }
        } else if (idForPuzzle == 246) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_2_26);
            }
        } else if (idForPuzzle == 247) {
            // Puzzle 247 combines two shared resources, comment_2_6 at move 9 and comment_2_28 at
            // move 22, with comment_2_27 of its own at move 13.
            if (numberOfMove == 9) {
                return mContext.getString(R.string.comment_2_6);
            }
            if (numberOfMove == 13) {
                return mContext.getString(R.string.comment_2_27);
            }
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_2_28);
            }
        } else if (idForPuzzle == 248) {
            if (numberOfMove == 20) {
                // comment_2_28 is reused at a different move number than in puzzle 247 (move 20
                // here, 22 there). A shared resource does not imply the same move key.
                return mContext.getString(R.string.comment_2_28);
            }
            if (numberOfMove == 38) {
                return mContext.getString(R.string.comment_2_29);
            }
            if (numberOfMove == 40) {
                return mContext.getString(R.string.comment_2_30);
            }
        } else if (idForPuzzle == 249) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.comment_2_31);
            }
        } else if (idForPuzzle == 250) {
            if (numberOfMove == 43) {
                return mContext.getString(R.string.comment_2_32);
            }
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_2_33);
            }
        } else if (idForPuzzle == 252) {
            if (numberOfMove == 34) {
                return mContext.getString(R.string.comment_2_34);
            }
        } else if (idForPuzzle == 253) {
            if (numberOfMove == 56) {
                return mContext.getString(R.string.comment_2_35);
            }
        } else if (idForPuzzle == 255) {
            if (numberOfMove == 20) {
                return mContext.getString(R.string.comment_2_36);
            }
        } else if (idForPuzzle == 258) {
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_2_37);
            }
            if (numberOfMove == 20) {
                return mContext.getString(R.string.comment_2_38);
            }
        } else if (idForPuzzle == 260) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_2_39);
            }
            if (numberOfMove == 48) {
                return mContext.getString(R.string.comment_2_40);
            }
        } else if (idForPuzzle == 261) {
            if (numberOfMove == 41) {
                return mContext.getString(R.string.comment_2_41);
            }
        } else if (idForPuzzle == 262) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_2_42);
            }
        } else if (idForPuzzle == 263) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_2_43);
            }
        } else if (idForPuzzle == 265) {
            if (numberOfMove == 11) {
                return mContext.getString(R.string.comment_2_44);
            }
        } else if (idForPuzzle == 268) {
            if (numberOfMove == 34) {
                return mContext.getString(R.string.comment_2_45);
            }
        } else if (idForPuzzle == 270) {
            if (numberOfMove == 36) {
                return mContext.getString(R.string.comment_2_46);
            }
        } else if (idForPuzzle == 274) {
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_2_47);
            }
        } else if (idForPuzzle == 401) {
            // Ids jump from 274 to 401 here, and this group switches to comment_3_ resources.
            // Every id in between has no branch and returns null.
            if (numberOfMove == 20) {
                return mContext.getString(R.string.comment_3_1);
            }
            if (numberOfMove == 48) {
                return mContext.getString(R.string.comment_3_2);
            }
        } else if (idForPuzzle == 402) {
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_3_3);
            }
        } else if (idForPuzzle == 404) {
            if (numberOfMove == 14) {
                // comment_3_4 is also returned by puzzle 406 at move 14, so both puzzles show the
                // same text for that move.
                return mContext.getString(R.string.comment_3_4);
            }
        } else if (idForPuzzle == 405) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_3_5);
            }
        } else if (idForPuzzle == 406) {
            if (numberOfMove == 14) {
                return mContext.getString(R.string.comment_3_4);
            }
        } else if (idForPuzzle == 407) {
            if (numberOfMove == 21) {
                return mContext.getString(R.string.comment_3_6);
            }
            if (numberOfMove == 29) {
                return mContext.getString(R.string.comment_3_7);
            }
        } else if (idForPuzzle == 408) {
            if (numberOfMove == 13) {
                return mContext.getString(R.string.comment_3_8);
            }
            if (numberOfMove == 31) {
                return mContext.getString(R.string.comment_3_9);
            }
            if (numberOfMove == 38) {
                return mContext.getString(R.string.comment_3_10);
            }
        } else if (idForPuzzle == 410) {
            if (numberOfMove == 15) {
                return mContext.getString(R.string.comment_3_11);
            }
            if (numberOfMove == 34) {
                return mContext.getString(R.string.comment_3_12);
            }
            if (numberOfMove == 41) {
                return mContext.getString(R.string.comment_3_13);
            }
        } else if (idForPuzzle == 413) {
            if (numberOfMove == 33) {
                return mContext.getString(R.string.comment_3_14);
            }
        } else if (idForPuzzle == 414) {
            if (numberOfMove == 12) {
                return mContext.getString(R.string.comment_3_15);
            }
            if (numberOfMove == 42) {
                return mContext.getString(R.string.comment_3_16);
            }
            if (numberOfMove == 52) {
                return mContext.getString(R.string.comment_3_17);
            }
        } else if (idForPuzzle == 415) {
            if (numberOfMove == 14) {
                // comment_3_18 is shared with puzzle 418 at the same move 14.
                return mContext.getString(R.string.comment_3_18);
            }
            if (numberOfMove == 53) {
                return mContext.getString(R.string.comment_3_19);
            }
        } else if (idForPuzzle == 417) {
            if (numberOfMove == 28) {
                return mContext.getString(R.string.comment_3_20);
            }
        } else if (idForPuzzle == 418) {
            if (numberOfMove == 14) {
                return mContext.getString(R.string.comment_3_18);
            }
        } else if (idForPuzzle == 419) {
            if (numberOfMove == 35) {
                return mContext.getString(R.string.comment_3_21);
            }
        } else if (idForPuzzle == 420) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_3_22);
            }
        } else if (idForPuzzle == 421) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_3_23);
            }
        } else if (idForPuzzle == 422) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.comment_3_24);
            }
        } else if (idForPuzzle == 423) {
            if (numberOfMove == 46) {
                return mContext.getString(R.string.comment_3_25);
            }
        } else if (idForPuzzle == 424) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_3_26);
            }
        } else if (idForPuzzle == 428) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_3_27);
            }
        } else if (idForPuzzle == 429) {
            if (numberOfMove == 27) {
                return mContext.getString(R.string.comment_3_28);
            }
            if (numberOfMove == 43) {
                return mContext.getString(R.string.comment_3_29);
            }
            if (numberOfMove == 51) {
                return mContext.getString(R.string.comment_3_30);
            }
        } else if (idForPuzzle == 431) {
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_3_31);
            }
            if (numberOfMove == 48) {
                return mContext.getString(R.string.comment_3_32);
            }
        } else if (idForPuzzle == 434) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_3_33);
            }
        } else if (idForPuzzle == 440) {
            if (numberOfMove == 35) {
                return mContext.getString(R.string.comment_3_34);
            }
            if (numberOfMove == 46) {
                return mContext.getString(R.string.comment_3_35);
            }
        } else if (idForPuzzle == 442) {
            // Puzzle 442 has four entries, at moves 25, 48, 50 and 52, as many as puzzle 11. The
            // last three are two moves apart, and each keeps its own test.
            if (numberOfMove == 25) {
                return mContext.getString(R.string.comment_3_36);
            }
            if (numberOfMove == 48) {
                return mContext.getString(R.string.comment_3_37);
            }
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_3_38);
            }
            if (numberOfMove == 52) {
                return mContext.getString(R.string.comment_3_39);
            }
        } else if (idForPuzzle == 446) {
            if (numberOfMove == 25) {
                return mContext.getString(R.string.comment_3_40);
            }
        } else if (idForPuzzle == 447) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_3_41);
            }
        } else if (idForPuzzle == 448) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.comment_3_42);
            }
        } else if (idForPuzzle == 449) {
            if (numberOfMove == 32) {
                // This reuses comment_2_10 from the comment_2_ group, at move 32, while puzzle 222
                // returns it at move 16. The numbered prefix of a resource does not restrict which
                // id range may use it.
                return mContext.getString(R.string.comment_2_10);
            }
        } else if (idForPuzzle == 450) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_3_43);
            }
        } else if (idForPuzzle == 451) {
            if (numberOfMove == 31) {
                return mContext.getString(R.string.comment_3_44);
            }
        } else if (idForPuzzle == 453) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_3_45);
            }
            if (numberOfMove == 35) {
                return mContext.getString(R.string.comment_3_46);
            }
        } else if (idForPuzzle == 454) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_3_47);
            }
            if (numberOfMove == 48) {
                return mContext.getString(R.string.comment_3_48);
            }
        } else if (idForPuzzle == 456) {
            if (numberOfMove == 43) {
                return mContext.getString(R.string.comment_3_49);
            }
            if (numberOfMove == 52) {
                return mContext.getString(R.string.comment_3_50);
            }
        } else if (idForPuzzle == 457) {
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_3_51);
            }
        } else if (idForPuzzle == 461) {
            if (numberOfMove == 27) {
                return mContext.getString(R.string.comment_3_52);
            }
        } else if (idForPuzzle == 463) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_3_53);
            }
        } else if (idForPuzzle == 466) {
            if (numberOfMove == 52) {
                return mContext.getString(R.string.comment_3_54);
            }
        } else if (idForPuzzle == 468) {
            if (numberOfMove == 21) {
                return mContext.getString(R.string.comment_3_55);
            }
            if (numberOfMove == 29) {
                return mContext.getString(R.string.comment_3_56);
            }
            if (numberOfMove == 39) {
                return mContext.getString(R.string.comment_3_57);
            }
        } else if (idForPuzzle == 469) {
            if (numberOfMove == 43) {
                return mContext.getString(R.string.comment_3_58);
            }
        } else if (idForPuzzle == 472) {
            if (numberOfMove == 29) {
                return mContext.getString(R.string.comment_3_59);
            }
        } else if (idForPuzzle == 604) {
            if (numberOfMove == 18) {
                return mContext.getString(R.string.comment_4_1);
            }
            // Consecutive moves 18 and 19 of puzzle 604 each have their own string. A call for
            // move 18 returns at the first test and never reaches this one.
            if (numberOfMove == 19) {
                return mContext.getString(R.string.comment_4_2);
            }
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_4_3);
            }
        } else if (idForPuzzle == 607) {
            if (numberOfMove == 29) {
                return mContext.getString(R.string.comment_4_4);
            }
        } else if (idForPuzzle == 609) {
            // Move 60 is the largest move number tested in the chain; puzzle 648 also uses it.
            // There is no upper bound check, so any larger move simply finds no entry and returns
            // null.
            if (numberOfMove == 60) {
                return mContext.getString(R.string.comment_4_5);
            }
        } else if (idForPuzzle == 612) {
            if (numberOfMove == 23) {
                return mContext.getString(R.string.comment_4_6);
            }
        } else if (idForPuzzle == 614) {
            if (numberOfMove == 38) {
                return mContext.getString(R.string.comment_4_7);
            }
        } else if (idForPuzzle == 616) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.comment_4_8);
            }
            if (numberOfMove == 44) {
                return mContext.getString(R.string.comment_4_9);
            }
        } else if (idForPuzzle == 617) {
            if (numberOfMove == 33) {
                return mContext.getString(R.string.comment_4_10);
            }
        } else if (idForPuzzle == 619) {
            if (numberOfMove == 24) {
                return mContext.getString(R.string.comment_4_11);
            }
            if (numberOfMove == 28) {
                return mContext.getString(R.string.comment_4_12);
            }
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_4_13);
            }
        } else if (idForPuzzle == 621) {
            if (numberOfMove == 25) {
                return mContext.getString(R.string.comment_4_14);
            }
            if (numberOfMove == 58) {
                return mContext.getString(R.string.comment_4_15);
            }
        } else if (idForPuzzle == 624) {
            if (numberOfMove == 22) {
                return mContext.getString(R.string.comment_4_16);
            }
            if (numberOfMove == 39) {
                return mContext.getString(R.string.comment_4_17);
            }
        } else if (idForPuzzle == 626) {
            if (numberOfMove == 49) {
                return mContext.getString(R.string.comment_4_18);
            }
        } else if (idForPuzzle == 627) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_4_19);
            }
        } else if (idForPuzzle == 628) {
            if (numberOfMove == 23) {
                return mContext.getString(R.string.comment_4_20);
            }
            if (numberOfMove == 28) {
                return mContext.getString(R.string.comment_4_21);
            }
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_4_22);
            }
        } else if (idForPuzzle == 629) {
            if (numberOfMove == 27) {
                return mContext.getString(R.string.comment_4_23);
            }
            if (numberOfMove == 34) {
                return mContext.getString(R.string.comment_4_24);
            }
        } else if (idForPuzzle == 631) {
            if (numberOfMove == 26) {
                return mContext.getString(R.string.comment_4_25);
            }
        } else if (idForPuzzle == 632) {
            if (numberOfMove == 16) {
                return mContext.getString(R.string.comment_4_26);
            }
        } else if (idForPuzzle == 633) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_4_27);
            }
        } else if (idForPuzzle == 635) {
            if (numberOfMove == 21) {
                return mContext.getString(R.string.comment_4_28);
            }
        } else if (idForPuzzle == 636) {
            if (numberOfMove == 20) {
                return mContext.getString(R.string.comment_4_29);
            }
            if (numberOfMove == 24) {
                return mContext.getString(R.string.comment_4_30);
            }
        } else if (idForPuzzle == 637) {
            if (numberOfMove == 28) {
                return mContext.getString(R.string.comment_4_31);
            }
        } else if (idForPuzzle == 640) {
            if (numberOfMove == 23) {
                return mContext.getString(R.string.comment_4_32);
            }
        } else if (idForPuzzle == 643) {
            if (numberOfMove == 50) {
                return mContext.getString(R.string.comment_4_33);
            }
        } else if (idForPuzzle == 646) {
            if (numberOfMove == 8) {
                return mContext.getString(R.string.comment_4_34);
            }
            if (numberOfMove == 23) {
                return mContext.getString(R.string.comment_4_35);
            }
            if (numberOfMove == 31) {
                return mContext.getString(R.string.comment_4_36);
            }
        } else if (idForPuzzle == 648) {
            if (numberOfMove == 36) {
                return mContext.getString(R.string.comment_4_37);
            }
            if (numberOfMove == 60) {
                return mContext.getString(R.string.comment_4_38);
            }
        } else if (idForPuzzle == 649) {
            if (numberOfMove == 37) {
                return mContext.getString(R.string.comment_4_39);
            }
        } else if (idForPuzzle == 651) {
            if (numberOfMove == 51) {
                return mContext.getString(R.string.comment_4_40);
            }
        } else if (idForPuzzle == 652) {
            if (numberOfMove == 42) {
                return mContext.getString(R.string.comment_4_41);
            }
        } else if (idForPuzzle == 653) {
            if (numberOfMove == 19) {
                return mContext.getString(R.string.comment_4_42);
            }
            if (numberOfMove == 28) {
                return mContext.getString(R.string.comment_4_43);
            }
        } else if (idForPuzzle == 654) {
            if (numberOfMove == 32) {
                return mContext.getString(R.string.comment_4_44);
            }
        } else if (idForPuzzle == 656) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_4_45);
            }
        } else if (idForPuzzle == 658) {
            if (numberOfMove == 21) {
                return mContext.getString(R.string.comment_4_46);
            }
            if (numberOfMove == 33) {
                return mContext.getString(R.string.comment_4_47);
            }
        } else if (idForPuzzle == 659) {
            if (numberOfMove == 30) {
                return mContext.getString(R.string.comment_4_48);
            }
        } else if (idForPuzzle == 661) {
            if (numberOfMove == 46) {
                return mContext.getString(R.string.comment_4_49);
            }
        }

        // This line is reached for any id not in the chain and for any unlisted move of a listed
        // id. It returns null rather than an empty string, so callers must check for null before
        // using the result.
        return null;
    }

    /**
     * Takes the same pair of arguments as getCommentForGameMove but reads neither, and returns
     * null for every input. idForExercise is never unboxed here, so unlike the game lookup a null
     * id does not throw.
     */
    public String getCommentForExerciseMove(Long idForExercise, int numberOfMove) {


        return null;
    }
}
