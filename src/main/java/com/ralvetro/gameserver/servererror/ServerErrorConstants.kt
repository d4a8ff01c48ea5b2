/*
 * Holds server error identifiers as compile-time constants in one object: String values are
 * message keys, and Int values are numeric codes or ids. Kotlin inlines const val values into the
 * code that reads them, so a changed value takes effect only in callers that are recompiled.
 * Several Int codes share their digits with an ERROR_CODE_MSG_ key, but only the naming pairs
 * them; nothing in the object maps one to the other. Some keys also hold the same string as
 * others, so by value they are one key.
 */
package com.ralvetro.gameserver.servererror

/**
 * Every member is a const val, so the object holds no mutable state and needs no setup; callers
 * read members as ServerErrorConstants.NAME.
 */
object ServerErrorConstants {


    /**
     * A key with no numeric suffix; its string differs from ERROR_CODE_MSG_40235 and
     * ERROR_CODE_MSG_65381, so those three are separate keys.
     */
    const val ERROR_TECHNICAL_ISSUE_CODE = "error_technical_issue"

    /**
     * The value is camel case, not lowercase words joined by underscores like the other keys, so a
     * lookup must use this exact spelling. It is a String, separate from the Int
     * PARTY_CASINO_GS_ERROR_MSG_MAX_BET_LIMIT.
     */
    const val MAX_BET_LIMIT_AMOUNT = "maxBetLimit"
    const val GAME_IS_UNAVAILABLE = "game_is_unavailable"
    const val SESSION_EXPIRED = "session_expired"
    const val LOGIN_PROBLEM = "login_problem"
    const val ERROR_CODE_MSG_52084 = "problem_with_account_52084"


    const val ERROR_CODE_MSG_4018 = "other_error_4018"
    const val ERROR_CODE_MSG_1000 = "last_operation_failed_1000"

    /**
     * ERROR_CODE_1 is the only negative value here. It and ERROR_TYPE_23 are Ints, so they compare
     * against numeric codes, not against message key strings.
     */
    const val ERROR_CODE_1 = -1
    const val ERROR_TYPE_23 = 23
    const val ERROR_CODE_MSG_49 = "jackpot_balance_add_error_49"


    const val ERROR_CODE_MSG_40005 = "request_not_completed_game_window_will_close_40005"
    const val ERROR_CODE_MSG_40015 = "game_time_expired_40015"
    const val ERROR_CODE_MSG_40039 = "added_play_money_balance_40039"
    const val ERROR_CODE_MSG_40072 = "invalid_autoplay_options_40072"

    const val ERROR_CODE_MSG_40104 = "invalid_bet_40104"

    const val ERROR_CODE_MSG_40108 = "game_not_available_40108"

    const val ERROR_CODE_MSG_40199 = "invalid_ruby_request_40199"

    const val ERROR_CODE_MSG_40231 = "auto_option_not_set_40231"

    const val ERROR_CODE_MSG_40235 = "technical_error_40235"

    const val ERROR_CODE_MSG_40258 = "invalid_action_40258"

    const val ERROR_CODE_MSG_40315 = "transaction_failed_40315"
    const val ERROR_CODE_MSG_40417 = "bet_should_be_between_min_max_40417"
    /**
     * The name carries 40320, but the string is identical to ERROR_CODE_MSG_40381's, so both names
     * resolve to one key.
     */
    const val ERROR_CODE_MSG_40320 = "insufficient_balance_to_play_game_40381"
    const val ERROR_CODE_MSG_40327 = "invalid_pick_40327"
    const val ERROR_CODE_MSG_40370 = "total_bet_should_be_between_min_max_40370"
    const val ERROR_CODE_MSG_40381 = "insufficient_balance_to_play_game_40381"
    /**
     * The string is identical to ERROR_CODE_MSG_1000's, so this name and that one resolve to one
     * key.
     */
    const val ERROR_CODE_MSG_40387 = "last_operation_failed_1000"
    const val ERROR_CODE_MSG_40058 = "request_could_not_processed_40058"
    const val ERROR_CODE_MSG_40420 = "game_cannot_started_40420"
    const val ERROR_CODE_MSG_40071 = "pick_cannot_be_done_40071"
    /**
     * Codes 66137, 66151 and 66149 in this group each share digits with an ERROR_CODE_MSG_ key
     * further down. For example, SESSION_LOSS_LIMIT_BREACHED_WARNING_CODE 66137 matches
     * ERROR_CODE_MSG_66137. The two RESPONSE_ID values, 2045 and 2046, have no such key.
     */
    const val SESSION_LOSS_LIMIT_BREACHED_WARNING_RESPONSE_ID = 2045
    const val SESSION_LOSS_LIMIT_BREACHED_WARNING_CODE = 66137
    const val SLOT_SESSION_ALREADY_EXISTS_CODE = 66151
    const val SESSION_ALREADY_SET_ERROR_CODE = 66149
    const val SESSION_ALREADY_SET_ERROR_RESPONSE_ID = 2046
    /**
     * Of these three regulatory codes, 66147 and 66162 share their digits with
     * ERROR_CODE_MSG_66147 and ERROR_CODE_MSG_66162.
     */
    const val PARTY_CASINO_GC_Regulatory_Spain_SESSION_BREAK_REMINDER = 66147
    const val PARTY_CASINO_GC_Regulatory_Spain_MaximumLossSession = 66139
    const val PARTY_CASINO_GC_Regulatory_Spain_RG_REMINDER = 66162

    const val ERROR_CODE_MSG_1714 = "you_won_amount_1714"

    /**
     * Shares its digits with the string key ERROR_CODE_MSG_66805.
     */
    const val PARTY_CASINO_GS_ERROR_MSG_MAX_BET_LIMIT = 66805

    /**
     * Shares its digits with the string key ERROR_CODE_MSG_64707.
     */
    const val PARTY_CASINO_GS_ERROR_SPENDINGLIMIT_DailyWarning = 64707

    /**
     * Shares its digits with ERROR_CODE_MSG_64605, whose string is the same as
     * ERROR_CODE_MSG_64793's.
     */
    const val PARTY_CASINO_GS_ERROR_SESSIONLIMIT_NJERROR = 64605

    /**
     * Shares its digits with the string key ERROR_CODE_MSG_64801.
     */
    const val PARTY_CASINO_GS_ERROR_STAKELIMIT_ERROR = 64801

    /**
     * These four single-play codes take the consecutive values 66823 down to 66820. MSG and
     * non-MSG names alternate, and none of the four has an ERROR_CODE_MSG_ key with the same
     * digits.
     */
    const val PARTY_CASINO_GS_WARNING_MSG_UKGC_SINGLE_PLAY = 66823

    const val PARTY_CASINO_GS_WARNING_UKGC_SINGLE_PLAY = 66822

    const val PARTY_CASINO_GS_ERROR_MSG_UKGC_SINGLE_PLAY = 66821

    const val PARTY_CASINO_GS_ERROR_UKGC_SINGLE_PLAY = 66820


    const val ERROR_CODE_MSG_66800 = "deposite_to_play_game_66800"

    const val ERROR_CODE_MSG_59532 = "amount_exceeds_loss_limit_59532"

    /**
     * This Int and the String ERROR_CODE_MSG_65350 below share digits. The ERROR_CODE_ and
     * ERROR_CODE_MSG_ prefixes are what tell the Int from the String.
     */
    const val ERROR_CODE_65350 = 65350

    const val ERROR_CODE_MSG_65067 = "reached_daily_time_limit_65067"

    const val ERROR_CODE_MSG_64510 = "your_region_not_allowed_due_to_regulatoryrestrictions_64510"

    const val ERROR_CODE_MSG_66798 = "access_denied_for_account_type_66798"

    const val ERROR_CODE_MSG_66799 = "documents_needs_to_verify_to_deposite_66799"

    const val ERROR_CODE_MSG_62320 = "registered_or_loggedin_in_jurisdiction_area_62320"

    const val ERROR_CODE_MSG_64906 = "location_check_failed_64906"

    const val ERROR_CODE_MSG_65019 = "cannot_play_or_deposite_outside_newjersey_65019"

    const val ERROR_CODE_MSG_65023 = "not_allowed_to_play_or_deposite_in_jailbroken_devices_65023"

    /**
     * The name carries 15069, but the string is identical to ERROR_CODE_MSG_65069's, so both names
     * resolve to one key.
     */
    const val ERROR_CODE_MSG_15069 = "registed_or_loggedin_in_jurisdiction_area_65069"

    const val ERROR_CODE_MSG_15068 = "currently_not_allowing_play_with_real_money_15068"

    const val ERROR_CODE_MSG_61876 = "excluded_youself_from_all_products_cannot_play_61876"

    const val ERROR_CODE_MSG_61875 = "excluded_permanently _cannot_rebuy_61875"

    const val ERROR_CODE_MSG_61874 = "excluded_yourself_from_product_61874"

    const val ERROR_CODE_MSG_65609 = "cannot_place_less_than_minimum_ammount_65609"

    const val ERROR_CODE_MSG_61873 = "navigate_to_service_closure_61873"

    const val ERROR_CODE_MSG_61872 = "not_allowed_to_rebuy_onthis_product_61872"

    const val ERROR_CODE_MSG_60019 = "no_longer_accepting_new_players_or_deposits_60019"

    const val ERROR_CODE_MSG_61871 = "product_closed_in_account_61871"

    const val ERROR_CODE_MSG_61870 = "excluded_permanently _cannot_play_61870"

    const val ERROR_CODE_MSG_61869 = "access_denied_to_play_real_money_games_61869"

    const val ERROR_CODE_MSG_65350 = "violating_law_with_using_wager_65350"

    const val ERROR_CODE_MSG_65351 = "restricted_to_playing_due_to_attempting_in_outof_newjersey_65351"

    const val ERROR_CODE_MSG_65352 = "location_not_confirmed_using_vpn_or_proxy_65352"

    const val ERROR_CODE_MSG_65353 = "accessing_with_proxy_or_vpn_65353 "

    const val ERROR_CODE_MSG_65354 = "restricted_to_play_found_you_using_proxy_or_vpn_65354"

    const val ERROR_CODE_MSG_65355 = "location_not_confirmed_geolocation_bypassed_65355"

    const val ERROR_CODE_MSG_65356 = "geolocation_got_bypassed_65356"

    const val ERROR_CODE_MSG_65357 = "restricted_to_play_found_you_bypass_geolocation_65357"

    const val ERROR_CODE_MSG_65358 = "location_not_confirmed_open_FAQ_page_65358"

    const val ERROR_CODE_MSG_65359 = "unable_to_confirm_location_for_online_wagering_due_to_technical_error_65359"

    const val ERROR_CODE_MSG_65360 = "restricted_to_play_technical_issue_open_FAQ_65360"

    const val ERROR_CODE_MSG_65361 = "location_not_confirmed_problem_with_mobile_65361"

    const val ERROR_CODE_MSG_65362 = "unable_to_confirm_location_for_online_wagering_problem_with_device_65362"

    const val ERROR_CODE_MSG_65363 = "restricted_to_play_location_not_confirmed_problem_with_mobile_65363"

    const val ERROR_CODE_MSG_65364 = "location_not_confirmed_turn_on_wifi_65364"

    const val ERROR_CODE_MSG_65365 = "technical_error_while_confirming_location_check_adapter_65365"

    const val ERROR_CODE_MSG_65366 = "restricted_to_play_location_not_confirmed_check_wifi_65366"

    const val ERROR_CODE_MSG_65367 = "location_not_confirmed_technical_problem_open_FAQ_65367"

    const val ERROR_CODE_MSG_65368 = "technical_error_while_confirming_location_65368"

    const val ERROR_CODE_MSG_65369 = "restricted_to_play_location_not_confirmed_check_wifi_open_FAQ_65369"

    const val ERROR_CODE_MSG_65370 = "location_not_confirmed_technical_problem_no_wifi_hotspot_65370"

    const val ERROR_CODE_MSG_65371 = "unable_to_confirm_location_no_hotspot_near_you_65371"

    const val ERROR_CODE_MSG_65372 = "restricted_to_play_location_not_confirmed_no_wifi_hotspot_65372"

    const val ERROR_CODE_MSG_65373 = "location_not_confirmed_technical_problem_turn_on_gps_65373"

    const val ERROR_CODE_MSG_65374 = "unable_to_confirm_location_no_GPS_near_you_65374"

    const val ERROR_CODE_MSG_65375 = "restricted_to_play_location_not_confirmed_check_gps_65375"

    /**
     * ERROR_CODE_MSG_65378 and ERROR_CODE_MSG_65382 differ only in their numeric suffix, so they
     * are two distinct keys.
     */
    const val ERROR_CODE_MSG_65378 = "IP_address_outof_US_states_65378"

    const val ERROR_CODE_MSG_65379 = "unable_to_confirm_location_for_online_wagering_65379"

    const val ERROR_CODE_MSG_65380 = "unable_to_confirm_location_for_newjersey_65380"

    const val ERROR_CODE_MSG_65381 = "restricted_to_playing_technical_issue_65381"

    const val ERROR_CODE_MSG_65382 = "IP_address_outof_US_states_65382"

    const val ERROR_CODE_MSG_65383 = "restricted_to_playing_IP_detected_outof_newjersey_65383"

    const val ERROR_CODE_MSG_60144 = "exceeded_daily_loss_limit_60144"

    /**
     * ERROR_CODE_MSG_15069 and ERROR_CODE_MSG_65084 hold this same string.
     */
    const val ERROR_CODE_MSG_65069 = "registed_or_loggedin_in_jurisdiction_area_65069"

    const val ERROR_CODE_MSG_65090 = "exceeded_daily_spending_limit_play_tomorrow_65090"

    const val ERROR_CODE_MSG_65025 = "register_cell_number_for_location_services_65025"

    const val ERROR_CODE_MSG_65024 = "unable_to_confirm_location_65024"

    const val ERROR_CODE_MSG_65027 = "issue_with_wifi_for_deposite_or_play_65027"

    const val ERROR_CODE_MSG_65033 = "checking_and_will_notify_about_location_update_65033"

    const val ERROR_CODE_MSG_65032 = "cannot_allow_play_or_deposite_mobile_far_away_65032"

    const val ERROR_CODE_MSG_65029 = "issue_with_GPS_for_deposite_or_play_65029"

    const val ERROR_CODE_MSG_65026 = "turn_on_phone_for_location_confirm_65026"

    const val ERROR_CODE_MSG_65349 = "location_dtected_outof_newjersey_65349"

    const val ERROR_CODE_MSG_65028 = "cannot_play_games_at_border_65028"

    const val ERROR_CODE_MSG_65022 = "donot_play_or_deposite_in_proxy_65022"

    const val ERROR_CODE_MSG_65020 = "cannot_play_or_deposite_due_to_technical_issue_65020"

    const val ERROR_CODE_MSG_65021 = "running_application_while_play_or_deposite_65021"


    /**
     * The exceeded-amount loss-limit keys use the even codes 66836, 66838 and 66840 for daily,
     * weekly and monthly. The reached forms below use the odd codes one higher: 66837, 66839 and
     * 66841.
     */
    const val ERROR_CODE_MSG_66836 = "exceeded_daily_amount_loss_limit_66836"
    const val ERROR_CODE_MSG_66838 = "exceeded_weekly_amount_loss_limit_66838"
    const val ERROR_CODE_MSG_66840 = "exceeded_monthly_amount_loss_limit_66840"

    const val ERROR_CODE_MSG_66837 = "reached_daily_loss_limit_66837"
    const val ERROR_CODE_MSG_66839 = "reached_weekly_loss_limit_66839"
    const val ERROR_CODE_MSG_66841 = "reached_monthly_loss_limit_66841"


    /**
     * The spending-limit keys step by two, from 66830 for daily to 66832 for weekly and 66834 for
     * monthly. This leaves the odd codes in between unused in this object.
     */
    const val ERROR_CODE_MSG_66830 = "reached_daily_spending_limit_66830"
    const val ERROR_CODE_MSG_66832 = "reached_weekly_spending_limit_66832"
    const val ERROR_CODE_MSG_66834 = "reached_monthly_spending_limit_66834"

    const val ERROR_CODE_MSG_66245 = "your_game_cancelled_66245"
    const val ERROR_CODE_MSG_66147 = "gaming_regulation_remaining_break_time_66147"
    const val ERROR_CODE_MSG_66138 = "loss_limit_greaterthan_account_balance_66138"
    const val ERROR_CODE_MSG_66797 = "added_more_ammount_from_bonus_fund_66797"
    /**
     * Shares its digits with SESSION_ALREADY_SET_ERROR_CODE 66149, and ERROR_CODE_MSG_66151 two
     * lines further down pairs with SLOT_SESSION_ALREADY_EXISTS_CODE.
     */
    const val ERROR_CODE_MSG_66149 = "internal_error_slot_game_will_close_66149"
    const val ERROR_CODE_MSG_66443 = "game_not_available_66443"
    const val ERROR_CODE_MSG_66445 = "configuration_missing_in_backend_66445"
    const val ERROR_CODE_MSG_65423 = "game_play_messages_rejected_65423"
    const val ERROR_CODE_MSG_65424 = "game_play_message_responce_not_recieved_65424"
    const val ERROR_CODE_MSG_66177 = "gaming_regulation_close_to_session_limit_66177"
    const val ERROR_CODE_MSG_66803 = "maximum_limit_reached_66803"
    const val ERROR_CODE_MSG_66098 = "game_duration_not_matched_66098"
    const val ERROR_CODE_MSG_66164 = "gaming_regulation_session_time_and_money_spent_66164"
    const val ERROR_CODE_MSG_66137 = "limit_for_placing_bet_for_this_game_66137"
    const val ERROR_CODE_MSG_66151 = "open_slot_session_already_exists_66151"
    const val ERROR_CODE_MSG_66155 = "gaming_regulation_game_session_summary_66155"
    const val ERROR_CODE_MSG_66162 = "gaming_regulation_taking_breaks_66162"
    const val ERROR_CODE_MSG_65459 = "reached_game_session_limit_65459"
    const val ERROR_CODE_MSG_66805 = "exceeded_your_stake_limit_66805"
    const val ERROR_CODE_MSG_66827 = "insufficient_balance_66827"
    const val ERROR_CODE_MSG_66843 = "minimum_bet_amount_66843"
    const val ERROR_CODE_MSG_66017 = "exceeded_auto_spins_66017"
    /**
     * These three oops keys run consecutively from 64710 to 64712 for daily, weekly and monthly.
     * The related keys 64707 to 64709 below appear in reverse order, listing monthly first and
     * daily last.
     */
    const val ERROR_CODE_MSG_64710 = "oops_exceeded_daily_spending_limit_64710"
    const val ERROR_CODE_MSG_64711 = "oops_exceeded_weekly_spending_limit_64711"
    const val ERROR_CODE_MSG_64712 = "oops_exceeded_monthly_spend_limit_64712"
    const val ERROR_CODE_MSG_65425 = "exceeded_game_max_limit_ammount_65425"
    const val ERROR_CODE_MSG_64709 = "exceeded_monthly_ammount_spend_limit_64709"
    const val ERROR_CODE_MSG_64708 = "exceeded_weekly_spending_limit_64708"
    const val ERROR_CODE_MSG_64707 = "exceeded_daily_ammount_spend_limit_64707"
    const val ERROR_CODE_MSG_65458 = "reached_max_fund_transfer_65458"
    /**
     * The name carries 64605, but the string is identical to ERROR_CODE_MSG_64793's, so both names
     * resolve to one key.
     */
    const val ERROR_CODE_MSG_64605 = "reached_daily_limit_for_today_64793"
    const val ERROR_CODE_MSG_64509 = "unable_to_validate_location_technical_error_64509"
    const val ERROR_CODE_MSG_64801 = "selected_amount_exceeds_64801"
    const val ERROR_CODE_MSG_64800 = "reached_time_limit_64800"
    /**
     * The suffix 1 here is part of the string only, so it does not compare equal to any Int
     * constant.
     */
    const val ERROR_CODE_MSG_SOMETHING_WENT_WRONG = "something_went_wrong_1"

    /**
     * The lines and bet-value keys carry codes 65040 and 65038, close together but not
     * consecutive.
     */
    const val ERROR_CODE_MSG_65040 = "selected_wrong_number_of_lines_65040"
    const val ERROR_CODE_MSG_65038 = "selected_wrong_bet_value_65038"
    const val ERROR_CODE_MSG_64793 = "reached_daily_limit_for_today_64793"
    const val ERROR_CODE_MSG_55250 = "cannot_open_game_morethan_once_55250"
    /**
     * The name carries 65084, but the string is identical to ERROR_CODE_MSG_65069's, making a
     * third name for that key.
     */
    const val ERROR_CODE_MSG_65084 = "registed_or_loggedin_in_jurisdiction_area_65069"

    /**
     * The two participation keys use consecutive suffixes: 58178 for a request that was not
     * approved and 58179 for a response that was not received.
     */
    const val ERROR_CODE_MSG_58178 = "participation_request_not_approved_58178"
    const val ERROR_CODE_MSG_58179 = "participation_response_not_received_58179"


}
