/*
 * Holds the string constants shared by the content lookup classes: a few JSON member names that
 * SitecoreFields and SitecoreItems read while parsing, and many entry keys that callers pass to
 * their lookup methods. The classes implement this interface so they can use the constants without
 * qualifying them. Lookups are exact HashMap matches, so each value must equal the Key of an entry
 * in the parsed JSON character for character, including case.
 */
package com.dalmenia.betdroid_lib.pos.sitecore;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants, and
 * implementing the interface requires no methods.
 */
public interface ISitecore {
    /**
     * Name of the array the SitecoreFields constructor reads; a JSON object without it makes
     * getJSONArray throw JSONException.
     */
    String Fields = "Fields";
    /**
     * Member that each array entry must carry; its string value becomes the map key, so when two
     * entries share a Key only the later one is kept.
     */
    String Key = "Key";
    /**
     * Member whose value the content getters return, either as a string, as parsed HTML or as an
     * int.
     */
    String Content = "Content";
    String Template = "Template";
    /**
     * Second index member, read by SitecoreItems, whose constructor requires it on every entry
     * alongside Key.
     */
    String Path = "Path";
    String Name = "Name";
    /**
     * Name of the array the SitecoreItems constructor reads.
     */
    String Items = "Items";
    String Item = "Item";
    /**
     * From here on the values are entry keys rather than member names; a caller passes one, for
     * example getFieldContent(ok), and gets null back when no entry has the Key "ok".
     */
    String ok = "ok";
    String gotIt = "got_it";
    String Session_Time_Info_Header = "session_time_info_header";
    String Session_Time_Info_Content = "session_time_info_content";
    String Session_Time_Info_Ok_Button = "session_time_info_ok_button";
    String Session_Info_header = "session_info_header";
    String Session_Info_SectionA_Title = "session_info_sectina_title";
    String Session_Info_SectionA_Description = "session_info_sectina_description";
    String Session_Info_SectionB_Title = "session_info_sectionb_title";
    String Session_Info_SectionB_Description = "session_info_sectinb_description";
    String Session_Info_SectionC_Title = "session_info_sectionc_title";
    String Session_Info_SectionC_Description = "session_info_sectionc_description";
    String Session_Info_Message_Text1 = "session_info_message_text1";
    String Session_Info_Message_Text2 = "session_info_message_text2";
    String Session_Info_Message_Text3 = "session_info_message_text3";
    String Session_Loss_Info_Header = "session_loss_info_header";
    String Session_Loss_Info_content = "session_loss_info_content";
    String Session_Loss_Info_Ok_button = "session_loss_info_ok_button";
    String Session_Time_Error_Text = "session_time_error_text";
    String Session_Loss_Error_Text = "session_loss_error_text";
    String Session_Settings_RCPU_HEADER = "rcpu_header";
    String Session_Settings_RCPU_KEEPPLAYING = "rcpu_keepplaying";
    String Session_Settings_RCPU_STOPPLAYING = "rcpu_stopplaying";
    String Session_Settings_RCPU_OK_BUTTON = "rcpu_ok_button";
    String Session_Settings_RCPU_DESCRIPTIONTEXT = "rcpu_descriptiontext";
    String Account_Balance_Text = "account_balance_text";
    String Min_Short_Text = "min_short_text";
    String Hour_Short_Text = "hour_short_text";
    String Max_Session_Time_text = "max_session_time_text";
    String Balance_Bonus_Text = "balance_bonus_text";
    String Responsible_Gaming_Text = "responsible_gaming_text";
    String Max_Session_Loss_Text = "max_session_loss_text";
    String Session_Break_Header_Text = "session_break_header_text";
    String Session_Break_Message_Text = "session_break_message_text";
    String Session_Break_Text1 = "session_break_text1";
    String SlotSession_Overlay_Question1 = "slotsession_overlay_question1";
    String SessionLoss_Overlay_Header = "sessionloss_overlay_header";
    String Session_BreakTime_Error_Text = "session_breaktime_error_text";
    /**
     * Constant names and values differ here: Session_Settings_Reminder_Header looks up
     * "slotsession_limit_near_header", so search by the value when tracing which entry a screen
     * shows.
     */
    String Session_Settings_Reminder_Header = "slotsession_limit_near_header";
    String Session_Settings_Reminder_Content = "slotsession_limit_near_content";
    String Session_Settings_Termination_Header = "slotsession_limit_reached_header";
    String Session_Settings_Termination_Content = "slotsession_limit_reached_content";
    String Session_Settings_RG_Reminder_Header = "responsible_gaming_reminder_header";
    String Session_Settings_RG_Reminder_Content = "responsible_gaming_reminder_content_slider_games";
    String Session_Settings_RG_Cancel = "cancel";
    String Session_Settings_RG_Start = "start";
    String Session_Break_Reminder_Header = "slotsession_break_header";
    String Session_Break_Reminder_Content = "slotsession_break_content";
    String SlotSession_Exists_Content = "slotsession_exists_content";
    String SlotSession_MaxLimit_Reached_Header = "slotsession_maxlimit_reached_header";
    String SlotSession_MaxLimit_Reached_Content = "slotsession_maxlimit_reached_content";
    String QUIT_TEXT = "quittext";
    String HEADS_UP_TEXT = "headsuptext";
    String CONTINUE_PLAYING_TEXT = "continueplayingtext";
    String Reload_Game = "reload_game";
    String PLAY_NOW = "play_now";
    /**
     * The whole value, digits included, is the key; only the exact string matches.
     */
    String VIOLATING_LAW_WITH_USING_WAGER = "violating_law_with_wager_65350";
    String INTERNAL_ERROR_SLOT_GAME_WILL_CLOSE_66149 = "internal_error_slot_game_will_close_66149";
    String Default = "default";
    String RCPU_Content = "nativercpcontent";
    String BIG_THING_HEADING_TEXT = "bigthingsheadingtext";
    String BIG_THING_TEXT = "bigthingstext";
    String BIG_THING_CONTINUE_BTN = "bigthingcontinuebtn";
    String BIG_THING_EXIT_WITHDRAW_BTN = "bigthingexitwidthdrawbtn";
    String SG_quickGamesPopupTitle = "quick_games_popup_title";
    String SG_quickGamesPopupDescription = "quick_games_popup_description";
    String SG_quickGamesPopupAddQuickGamesBtn = "quick_games_popup_addQuickGamesBtn";
    String SG_quickGamesPopupMaybeLater = "quick_games_popup_mayBeLaterBtn";
    String SG_quickGamesPopupCloseButton = "quick_games_popup_closeBtn";
    String SG_unfinishedGame_available = "unfinishedGame_available";
    String SG_unfinishedGame_in_progress = "unfinishedGame_in_progress";
    String SG_EZ_NAV_SESSION = "eznav_session";
    String SG_blackjackGameName = "blackjack_game_text";
    String SG_rouletteGameName = "roulette_game_text";
    String SG_slotsGameName = "slot_game_text";
    String SG_bisonFuryGameName = "bison_fury_text";
    String SG_stake_limit_dialog_desc = "stake_limit_dialog_desc";
    String SG_stake_limit_dialog_positivebtn = "stake_limit_dialog_positivebtn";
    String SG_stake_limit_dialog_title = "stake_limit_dialog_title";
    String SG_historyLabel = "history_text";
    String SG_depositButtonLabel = "deposit_text";
    String SG_sessionDurationLabel = "play_duration_title";
    String SG_KYC_UNVERIFIED_POPUP_DESC = "kyc_unverified_popup_desc";
    /**
     * Unlike most keys these values are capitalised, and HashMap lookup is case-sensitive, so an
     * entry keyed "downloading" would not match.
     */
    String SG_DOWNLOADING_TEXT = "Downloading";
    String SG_LOADING_TEXT = "Loading";
    String SG_STOP_PLAYING_TEXT = "stop_playing_text";
    String SG_MINUTE_TEXT = "minute_text";
    String SG_MINUTES_TEXT = "minutes_text";
    String SG_HOUR_TEXT = "hour_text";
    String SG_HOURS_TEXT = "hours_text";
    String SG_SECOND_TEXT = "second_text";
    String SG_SECONDS_TEXT = "seconds_text";
    String SG_RCPU_TOASTER_TITLE = "rcpu_toaster_title";
    String SG_RCPU_TOASTER_DESC = "rcpu_toaster_description";
    String SG_RCPU_TOASTER_LEAVE = "rcpu_toaster_leave_button";
    String SG_RCPU_TOASTER_CONTINUE = "rcpu_toaster_continue_button";
    String SG_GOT_IT_TEXT = "got_it_text";
    String SG_SINGLE_GAME_INST_RES_TITLE = "single_game_instance_restriction_title";
    String SG_SINGLE_GAME_INST_RES_DESC = "single_game_instance_restriction_desc";
    String SG_BIG_WIN_Title="big_win_title";
    String SG_BIG_WIN_DESC="big_win_description";
    String SG_BIG_WIN_CLOSE_TEXT="big_win_close_text";
    /**
     * Several keys from here on mix upper and lower case, as with "KeepPlaying" and "YES", and
     * must be stored with the same case to be found.
     */
    String SG_BIG_WIN_POSITIVE_BTN="KeepPlaying";
    String SG_Positive_Button="YES";
    String SG_Launch_Title="Launch";
    String SG_Cancel_Button_Title="Cancel_Button_Title";
    String SG_Alert_Title="Alert";
    String SG_BIG_WIN_NEGATIVE_BTN="cashier";
    String SG_Negative_Button_Title="NO";
    String SG_KEEP_PLAYING_TEXT="keep_playing_text";
    String SG_RCPU_MESSAGE="rcpu_message";

}
