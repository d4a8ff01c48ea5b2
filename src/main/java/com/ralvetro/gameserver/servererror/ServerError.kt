/*
 * Turns a server error code, plus optional numeric parameters, into a JSON message for the client.
 * getError first stores the incoming code in the shared errorCode field and then calls
 * buildServerError. That method picks its branch from the stored value's runtime type (Int or
 * String) and sets a message identifier. It also fills the shared errorActions table with
 * title-to-action-type pairs and gathers up to four amounts from the parameters through
 * getLongValue. getError wraps the resulting GEMessageData in GEMessageArgs and GEMessage,
 * serializes it with Gson, logs it and returns the string. ServerError is a singleton, so its
 * fields are shared by every caller and overwritten on each call.
 */
package com.ralvetro.gameserver.servererror

import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.GEMessageData
import com.ralvetro.gameserver.GeMessages.SliderEnums.ErrorActionTitle
import com.ralvetro.gameserver.GeMessages.SliderEnums.ErrorActionType
import com.ralvetro.kibana.KibanaSliderLogger
import com.google.gson.Gson
import common.messages.CurrencyAmount
import app.logging.AppLogger
import java.util.Hashtable
import java.util.Vector

/**
 * Reads the ttitle property of an ErrorActionTitle constant. Every branch below uses the result as
 * the key of an errorActions entry, so it is the button title the client receives.
 */
private fun ErrorActionTitle.getTtitle() = ttitle
/**
 * Reads the errorType property of an ErrorActionType constant. The result is the Int value stored
 * under a title in errorActions.
 */
private fun ErrorActionType.getErrorType() = errorType

/**
 * A single shared instance whose fields persist between calls. Each call to getError overwrites
 * them rather than creating separate state, and only the amount list in buildServerError is local
 * to a call.
 */
object ServerError {
    /**
     * Message identifier chosen by the most recent build. It is assigned only inside a matched
     * branch. When neither the Int nor the String branch runs, it keeps whatever the previous call
     * left, or null before any call.
     */
    private var message: String? = null
    /**
     * Set by getError just before it calls buildServerError. Only its runtime type is read, to
     * choose between the Int and String branches, while the value that is matched comes from the
     * argument. A stored value of any other type, including null or a Long, selects no branch at
     * all.
     */
    private var errorCode: Any? = null
    /**
     * Holds the most recent result. It is replaced by a fresh GEMessageData on every build, so an
     * object returned by an earlier call is not touched by later ones.
     */
    private var serverErrorData: GEMessageData? = null
    /**
     * Maps a button title to an action type and is cleared at the start of each build. A Hashtable
     * keeps one value per key, so putting the same title twice would keep only the later type. The
     * branch that needs two buttons (40015) therefore uses two different titles.
     */
    private val errorActions = Hashtable<String, Int>()

    /**
     * Converts a server parameter (currency amount, number or numeric string) to a long value.
     */
    private fun getLongValue(element: Any): Long = when (element) {
        is CurrencyAmount -> element.getAmount()
        is Number -> element.toLong()
        is String -> element.toLongOrNull() ?: element.toDoubleOrNull()?.toLong() ?: 0L
        else -> 0L
    }

    /**
     * Builds the data for one error and returns it in a new GEMessageData holding a message
     * identifier, an actions table and an amount list. Precondition: the stored errorCode field
     * must have the same type as the errorCode argument. The branch is chosen from the field, but
     * the argument is then cast, and getError guarantees this by assigning the field first. A
     * mismatch, or a null argument while the field is Int, makes the cast throw; getError catches
     * that and returns an empty string. Unknown Int codes fall back to a RELOAD action, unknown
     * strings to CLOSE.
     */
    fun buildServerError(errorCode: Any?, params: Vector<*>?): GEMessageData {
        // Numbers to show with the message, in parameter order. Only branches that read params add
        // to it, so most codes return an empty list. No branch adds more than four entries.
        val amount = ArrayList<Long>()
        // errorActions is a shared field, so it must be emptied first. Without this, buttons from
        // the previous error would carry over into this one.
        errorActions.clear()

        // The stored code decides the kind of error, the argument supplies its value.
        when (ServerError.errorCode) {
            is Int -> {
                // The argument, not the field, is matched here. For example, getError(40072, null)
                // stores 40072, enters this Int branch and matches the 40072 case. A null argument
                // fails this cast before any case is tried.
                when (errorCode as Int) {
                    // Every branch sets one message identifier and at least one entry keyed by the
                    // OK title; only some also read params. Codes without a case of their own
                    // reach the else branch at the end.
                    40071 -> {
                        message = "pick_cannot_be_done_40071"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40072 -> {
                        message = "invalid_autoplay_options_40072"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40268 -> {
                        // Uses the same identifier and RELOAD action as the Int else branch. Code
                        // 40268 and an unlisted code therefore produce identical data.
                        message = "something_went_wrong_1"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    40235 -> {
                        message = "technical_error_40235"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40015 -> {
                        // The only branch that adds two actions. The result carries OK mapped to
                        // DISMISS and CLOSE mapped to CLOSE, so the client receives two titles in
                        // the actions table.
                        message = "game_time_expired_40015"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // A second, distinct key. Reusing the OK title here would have replaced
                        // the DISMISS entry put just above.
                        errorActions.put(ErrorActionTitle.CLOSE.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40258 -> {
                        message = "invalid_action_40258"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40315 -> {
                        message = "transaction_failed_40315"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40381 -> {
                        message = "insufficient_balance_to_play_game_40381"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    52084 -> {
                        message = "problem_with_account_52084"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40108 -> {
                        message = "game_not_available_40108"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64906 -> {
                        message = "location_check_failed_64906"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40231 -> {
                        message = "auto_option_not_set_40231"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    65354 -> {
                        message = "restricted_to_play_found_you_using_proxy_or_vpn_65354"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    58178 -> {
                        message = "participation_request_not_approved_58178"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    58179 -> {
                        message = "participation_response_not_received_58179"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    60144 -> {
                        // From 60144 through the 64710–64712 cases, the limit codes read no
                        // parameters. By contrast, 64707, 64708 and 64709 further down share
                        // branches with 668xx codes and add one amount each.
                        message = "exceeded_daily_loss_limit_60144"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64710 -> {
                        // 64710, 64711 and 64712 all map OK to RELOAD, while 60144 above maps it
                        // to CLOSE.
                        message = "oops_exceeded_daily_spending_limit_64710"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    40039 -> {
                        message = "added_play_money_balance_40039"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40058 -> {
                        message = "request_could_not_processed_40058"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40370 -> {
                        message = "total_bet_should_be_between_min_max_40370"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40387 -> {
                        message = "last_operation_failed_1000"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    64711 -> {
                        message = "oops_exceeded_weekly_spending_limit_64711"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    64712 -> {
                        message = "oops_exceeded_monthly_spend_limit_64712"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    55250 -> {
                        message = "cannot_open_game_morethan_once_55250"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65084 -> {
                        message = "registed_or_loggedin_in_jurisdiction_area_65069"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    1714 -> {
                        // The first branch that fills the amount list.
                        message = "you_won_amount_1714"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Takes the amount only from the first parameter and ignores any extra
                        // ones; a null or empty vector leaves the list empty. getLongValue turns
                        // params[0] into a Long as follows. A CurrencyAmount gives its getAmount
                        // value and another Number is truncated by toLong, so 3.9 gives 3. A
                        // string is parsed as a long, then as a double, so "12.7" gives 12, and
                        // anything unparseable gives 0. For params [2500] this yields amount
                        // [2500].
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    1000 -> {
                        message = "last_operation_failed_1000"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65019 -> {
                        message = "cannot_play_or_deposite_outside_newjersey_65019"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65020 -> {
                        message = "cannot_play_or_deposite_due_to_technical_issue_65020"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64509 -> {
                        message = "unable_to_validate_location_technical_error_64509"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64510 -> {
                        message = "your_region_not_allowed_due_to_regulatoryrestrictions_64510"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    59532 -> {
                        message = "amount_exceeds_loss_limit_59532"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Same single-amount handling as 1714: one value from params[0] when
                        // present, paired with DISMISS.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    65038 -> {
                        message = "selected_wrong_bet_value_65038"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    40417 -> {
                        message = "bet_should_be_between_min_max_40417"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    // Two codes share one branch and so produce identical data. The identifier
                    // carries only the number 60019.
                    60091, 60019 -> {
                        message = "no_longer_accepting_new_players_or_deposits_60019"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66443 -> {
                        message = "game_not_available_66443"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65040 -> {
                        message = "selected_wrong_number_of_lines_65040"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    40420 -> {
                        message = "game_cannot_started_40420"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66445 -> {
                        message = "configuration_missing_in_backend_66445"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65609 -> {
                        message = "cannot_place_less_than_minimum_ammount_65609"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66797 -> {
                        message = "added_more_ammount_from_bonus_fund_66797"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Single amount from params[0] with a DISMISS action, as in 1714 and
                        // 59532.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66798 -> {
                        message = "access_denied_for_account_type_66798"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66800 -> {
                        message = "deposite_to_play_game_66800"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    66799 -> {
                        message = "documents_needs_to_verify_to_deposite_66799"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    66801 -> {
                        message = "documents_needs_to_verify_to_deposite_66799"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    66803 -> {
                        message = "maximum_limit_reached_66803"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66805 -> {
                        message = "exceeded_your_stake_limit_66805"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        // Unlike the single-amount branches above it, which all pair the amount
                        // with DISMISS, this one pairs it with RELOAD.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    49 -> {
                        message = "jackpot_balance_add_error_49"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    // Three codes share this branch, and each gets one amount from params[0] and a
                    // RELOAD action. The weekly (66831, 64708) and monthly (66833, 64709) spend
                    // branches below follow the same shape.
                    66828, 66829, 64707 -> {
                        message = "exceeded_daily_ammount_spend_limit_64707"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66830 -> {
                        message = "reached_daily_spending_limit_66830"
                        // This and the other "reached" limit codes (66837, 66839, 66841, 66834,
                        // 66832) map OK to CLOSE_SLIDER_WINDOW and read no parameters. Their
                        // "exceeded" counterparts use RELOAD and carry one amount.
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    // Two codes share this branch, and each gets one amount with a RELOAD action.
                    66835, 66836 -> {
                        message = "exceeded_daily_amount_loss_limit_66836"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66837 -> {
                        message = "reached_daily_loss_limit_66837"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    66838 -> {
                        message = "exceeded_weekly_amount_loss_limit_66838"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        // Single amount from params[0], as in the other "exceeded" loss-limit
                        // branches.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66839 -> {
                        message = "reached_weekly_loss_limit_66839"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    66840 -> {
                        message = "exceeded_monthly_amount_loss_limit_66840"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        // Single amount from params[0] with RELOAD, matching the daily and weekly
                        // loss-limit branches above.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66841 -> {
                        message = "reached_monthly_loss_limit_66841"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    66843 -> {
                        message = "minimum_bet_amount_66843"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Single amount from params[0], paired here with DISMISS instead of the
                        // RELOAD used by the limit branches around it.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66833, 64709 -> {
                        message = "exceeded_monthly_ammount_spend_limit_64709"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        // One amount from params[0]; 66833 and 64709 give identical data.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66834 -> {
                        message = "reached_monthly_spending_limit_66834"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    66831, 64708 -> {
                        message = "exceeded_weekly_spending_limit_64708"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                        // One amount from params[0]; 66831 and 64708 give identical data.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    66832 -> {
                        message = "reached_weekly_spending_limit_66832"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    66827 -> {
                        message = "insufficient_balance_66827"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64800 -> {
                        message = "reached_time_limit_64800"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }
                    66147 -> {
                        message = "gaming_regulation_remaining_break_time_66147"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }


                    66164 -> {
                        message = "gaming_regulation_session_time_and_money_spent_66164"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Reads up to two parameters, and params[1] is added only when the vector
                        // has at least two elements. So [300] gives [300], [300, "45"] gives [300,
                        // 45], and a third parameter is ignored.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                            if (params.size > 1) amount.add(getLongValue(params[1]))
                        }
                    }

                    64801 -> {
                        message = "selected_amount_exceeds_64801"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66151 -> {
                        message = "open_slot_session_already_exists_66151"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    66149 -> {
                        message = "internal_error_slot_game_will_close_66149"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65069 -> {
                        message = "registed_or_loggedin_in_jurisdiction_area_65069"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40005 -> {
                        message = "request_not_completed_game_window_will_close_40005"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    65067 -> {
                        message = "reached_daily_time_limit_65067"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    4018 -> {
                        message = "other_error_4018"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    64605 -> {
                        message = "reached_daily_limit_for_today_64793"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    66098 -> {
                        message = "game_duration_not_matched_66098"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66177 -> {
                        message = "gaming_regulation_close_to_session_limit_66177"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Same two-amount pattern as 66164: params[0] first, then params[1] if the
                        // vector is long enough.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                            if (params.size > 1) amount.add(getLongValue(params[1]))
                        }
                    }

                    65425 -> {
                        message = "exceeded_game_max_limit_ammount_65425"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Single amount from params[0] with a DISMISS action.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    65423 -> {
                        message = "game_play_messages_rejected_65423"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65424 -> {
                        message = "game_play_message_responce_not_recieved_65424"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65090 -> {
                        message = "exceeded_daily_spending_limit_play_tomorrow_65090"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66017 -> {
                        message = "exceeded_auto_spins_66017"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }

                    65458 -> {
                        message = "reached_max_fund_transfer_65458"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40320 -> {
                        message = "insufficient_balance_to_play_game_40381"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    65459 -> {
                        message = "reached_game_session_limit_65459"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                        // Reads one amount but pairs it with CLOSE. It is one of only two CLOSE
                        // branches that read parameters; the other is 66155.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    40199 -> {
                        message = "invalid_ruby_request_40199"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    65378 -> {
                        message = "IP_address_outof_US_states_65378"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66162 -> {
                        message = "gaming_regulation_taking_breaks_66162"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // Single amount from params[0] with DISMISS; an empty vector leaves the
                        // list empty.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    64793 -> {
                        message = "reached_daily_limit_for_today_64793"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    40327 -> {
                        message = "invalid_pick_40327"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    40104 -> {
                        message = "invalid_bet_40104"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                    }

                    66245 -> {
                        message = "your_game_cancelled_66245"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    // From this case down to 65383, most branches map OK to CLOSE and read no
                    // parameters. The exceptions are 66138 and 66137 (DISMISS with amounts), 66155
                    // (CLOSE with up to four amounts) and 61876 (CLOSE_SLIDER_WINDOW).
                    65032 -> {
                        message = "cannot_allow_play_or_deposite_mobile_far_away_65032"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65021 -> {
                        message = "running_application_while_play_or_deposite_65021"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65022 -> {
                        message = "donot_play_or_deposite_in_proxy_65022"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65023 -> {
                        message = "not_allowed_to_play_or_deposite_in_jailbroken_devices_65023"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65026 -> {
                        message = "turn_on_phone_for_location_confirm_65026"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65025 -> {
                        message = "register_cell_number_for_location_services_65025"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65024 -> {
                        message = "unable_to_confirm_location_65024"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65028 -> {
                        message = "cannot_play_games_at_border_65028"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65033 -> {
                        message = "checking_and_will_notify_about_location_update_65033"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65029 -> {
                        message = "issue_with_GPS_for_deposite_or_play_65029"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65027 -> {
                        message = "issue_with_wifi_for_deposite_or_play_65027"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65352 -> {
                        message = "location_not_confirmed_using_vpn_or_proxy_65352"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65349 -> {
                        message = "location_dtected_outof_newjersey_65349"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65351 -> {
                        message = "restricted_to_playing_due_to_attempting_in_outof_newjersey_65351"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65353 -> {
                        message = "accessing_with_proxy_or_vpn_65353 "
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65365 -> {
                        message = "technical_error_while_confirming_location_check_adapter_65365"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65368 -> {
                        message = "technical_error_while_confirming_location_65368"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65367 -> {
                        message = "location_not_confirmed_technical_problem_open_FAQ_65367"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65370 -> {
                        message = "location_not_confirmed_technical_problem_no_wifi_hotspot_65370"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65373 -> {
                        message = "location_not_confirmed_technical_problem_turn_on_gps_65373"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66138 -> {
                        message = "loss_limit_greaterthan_account_balance_66138"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // One amount from params[0] with DISMISS, breaking the run of
                        // parameter-free CLOSE branches around it.
                        if (params != null && !params.isEmpty()) {
                            amount.add(getLongValue(params[0]))
                        }
                    }

                    65363 -> {
                        message = "restricted_to_play_location_not_confirmed_problem_with_mobile_65363"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65355 -> {
                        message = "location_not_confirmed_geolocation_bypassed_65355"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65350 -> {
                        message = "violating_law_with_using_wager_65350"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65382 -> {
                        message = "IP_address_outof_US_states_65382"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66155 -> {
                        message = "gaming_regulation_game_session_summary_66155"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                        // Reads up to four parameters in order, each behind its own size check, so
                        // the list length is the smaller of params.size and 4. For [10, 20, "30"]
                        // the list becomes [10, 20, 30]. A null vector leaves it empty, and the
                        // outer check prevents a null dereference.
                        if (params != null) {
                            if (!params.isEmpty()) amount.add(getLongValue(params[0]))
                            if (params.size > 1) amount.add(getLongValue(params[1]))
                            if (params.size > 2) amount.add(getLongValue(params[2]))
                            if (params.size > 3) amount.add(getLongValue(params[3]))
                        }
                    }

                    61869 -> {
                        message = "access_denied_to_play_real_money_games_61869"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61870 -> {
                        message = "excluded_permanently _cannot_play_61870"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61871 -> {
                        message = "product_closed_in_account_61871"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65375 -> {
                        message = "restricted_to_play_location_not_confirmed_check_gps_65375"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61875 -> {
                        message = "excluded_permanently _cannot_rebuy_61875"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61873 -> {
                        message = "navigate_to_service_closure_61873"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61872 -> {
                        message = "not_allowed_to_rebuy_onthis_product_61872"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    66137 -> {
                        message = "limit_for_placing_bet_for_this_game_66137"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.DISMISS.getErrorType())
                        // params.size > 0 has the same effect as the !params.isEmpty() checks
                        // elsewhere. params[0] is added, then params[1] if present, so [5, 9, 7]
                        // gives [5, 9].
                        if (params != null && params.size > 0) {
                            amount.add(getLongValue(params[0]))
                            if (params.size > 1) amount.add(getLongValue(params[1]))
                        }
                    }

                    15068 -> {
                        message = "currently_not_allowing_play_with_real_money_15068"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65364 -> {
                        message = "location_not_confirmed_turn_on_wifi_65364"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    15069 -> {
                        message = "registed_or_loggedin_in_jurisdiction_area_65069"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65366 -> {
                        message = "restricted_to_play_location_not_confirmed_check_wifi_65366"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    62320 -> {
                        message = "registered_or_loggedin_in_jurisdiction_area_62320"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65369 -> {
                        message = "restricted_to_play_location_not_confirmed_check_wifi_open_FAQ_65369"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65372 -> {
                        message = "restricted_to_play_location_not_confirmed_no_wifi_hotspot_65372"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65371 -> {
                        message = "unable_to_confirm_location_no_hotspot_near_you_65371"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65361 -> {
                        message = "location_not_confirmed_problem_with_mobile_65361"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65362 -> {
                        message = "unable_to_confirm_location_for_online_wagering_problem_with_device_65362"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65360 -> {
                        message = "restricted_to_play_technical_issue_open_FAQ_65360"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65356 -> {
                        message = "geolocation_got_bypassed_65356"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65359 -> {
                        message = "unable_to_confirm_location_for_online_wagering_due_to_technical_error_65359"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65358 -> {
                        message = "location_not_confirmed_open_FAQ_page_65358"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65357 -> {
                        message = "restricted_to_play_found_you_bypass_geolocation_65357"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65380 -> {
                        message = "unable_to_confirm_location_for_newjersey_65380"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65374 -> {
                        message = "unable_to_confirm_location_no_GPS_near_you_65374"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65381 -> {
                        message = "restricted_to_playing_technical_issue_65381"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65379 -> {
                        message = "unable_to_confirm_location_for_online_wagering_65379"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    61876 -> {
                        message = "excluded_youself_from_all_products_cannot_play_61876"
                        // The only code outside the "reached" limit group that maps OK to
                        // CLOSE_SLIDER_WINDOW.
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE_SLIDER_WINDOW.getErrorType())
                    }

                    61874 -> {
                        message = "excluded_yourself_from_product_61874"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    65383 -> {
                        message = "restricted_to_playing_IP_detected_outof_newjersey_65383"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }


                    else -> {
                        // Catches every Int code not listed above. It gives the same data as
                        // 40268: a RELOAD action and no amount, even if params were supplied.
                        message = "something_went_wrong_1"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.RELOAD.getErrorType())
                    }
                }
            }

            is String -> {
                // Casts the argument, which getError has made identical to the field. A String
                // code is passed through as the identifier only for the three names below; any
                // other string is replaced by the generic one.
                when (errorCode as String) {
                    "session_expired", "login_problem", "game_is_unavailable" -> {
                        // Assigns the matched argument itself, so the identifier equals the string
                        // received. For example, "login_problem" becomes message "login_problem"
                        // with OK mapped to CLOSE.
                        message = errorCode
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }

                    else -> {
                        // Unlike the Int fallback, an unknown string maps OK to CLOSE rather than
                        // RELOAD. The message identifier is the same in both.
                        message = "something_went_wrong_1"
                        errorActions.put(ErrorActionTitle.OK.getTtitle(), ErrorActionType.CLOSE.getErrorType())
                    }
                }
            }
        }

        // A new instance for each call, so a result returned earlier keeps its own actions and
        // message.
        serverErrorData = GEMessageData()
        // Copies the entries into a new Hashtable. Handing over errorActions itself would let the
        // next call's clear() empty the table inside a result already returned.
        serverErrorData!!.actions = Hashtable(errorActions)
        if (serverErrorData != null) {
            // Sets the identifier chosen above. If no branch matched, this is the value left by a
            // previous call.
            serverErrorData!!.message = message
        }
        // An empty list when the branch read no parameters. For 66155 with four or more parameters
        // it holds four values.
        serverErrorData?.amountObj = amount

        // The field was just assigned a non-null instance and nothing in between clears it, so
        // this cast succeeds.
        return serverErrorData as GEMessageData
    }

    /**
     * Entry point that returns the error as a JSON string, or an empty string if building or
     * serializing throws. Order matters: errorCode must be stored before buildServerError runs,
     * because that method picks its branch from the stored field's type. Example: getError(66164,
     * Vector(listOf(300, "45"))) stores 66164, builds message
     * "gaming_regulation_session_time_and_money_spent_66164" with OK mapped to DISMISS and amount
     * [300, 45], then serializes it inside a GEMessage of type "message".
     */
    fun getError(errorType: Any?, params: Vector<*>?): String {
        return try {
            // Must come before the build call, because it supplies the type that buildServerError
            // branches on.
            errorCode = errorType
            val data = buildServerError(errorType, params)
            // Names the payload "error" and nests the built data inside these args.
            val args = GEMessageArgs("error", data)

            val geMessage = GEMessage()
            geMessage.args = args
            // The envelope type is fixed, so only the args mark this message as an error.
            geMessage.type = "message"

            // A new Gson instance with default settings serializes the whole envelope, including
            // the nested actions table and amount list. With those defaults, null fields such as
            // an unset message are left out of the JSON.
            val errorMessage = Gson().toJson(geMessage)
            // Logs the full JSON at debug level under a fixed tag.
            AppLogger.d("##SG to unity", errorMessage)
            // Only the message identifier goes to KibanaSliderLogger, not the full JSON.
            KibanaSliderLogger.logServerError(data?.message)
            // Returns from the function inside the try; on failure, the catch supplies the
            // empty-string result instead.
            return errorMessage
        } catch (ex: Exception) {
            // Any exception thrown above, such as a failed cast in buildServerError when the code
            // is null, is logged by its localized message. The caller then receives an empty
            // string rather than an exception.
            KibanaSliderLogger.logServerError(ex.localizedMessage)
            ""
        }
    }
}
