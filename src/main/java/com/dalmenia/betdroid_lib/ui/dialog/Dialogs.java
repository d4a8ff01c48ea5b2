/*
 * Lists the information dialogs with their string resources; the constructor gives every entry the
 * same brand divider colour and OK button text and background.
 */
package com.dalmenia.betdroid_lib.ui.dialog;

import com.dalmenia.betdroid_lib.R;

/**
 * The fixed information dialogs: title, subtitle and message strings, divider colour and OK button
 * colours, read by InfoDialogFragment. The ordinal is saved with the dialog, so the order stays.
 */
public enum Dialogs {
    /**
     * New entries go at the end: inserting one before REMINDER (ordinal 5) would restore a saved
     * REMINDER as the new entry.
     */
    SESSION_LOST_WITH_AUTO_LOGIN(R.string.dialog_session_lost_title, R.string.string_empty,
            R.string.dialog_session_lost_auto_login_message),
    SESSION_LOST_WITHOUT_AUTO_LOGIN(R.string.dialog_session_lost_title, R.string.string_empty,
            R.string.dialog_session_lost_message),
    BET_SLIP_IS_FULL(R.string.dialog_bet_slip_full_title, R.string.string_empty,
            R.string.dialog_bet_slip_full_message),
    DOUBLE_BET_PREVENTION(R.string.dialog_double_bet_title, R.string.string_empty,
            R.string.error_doubleBetPrevention),
    FAVOURITES_LIMIT_REACHED(R.string.dialog_favourites_limit_title, R.string.string_empty,
            R.string.dialog_favourites_limit_message),
    REMINDER(R.string.dialog_reminder_title, R.string.string_empty, R.string.dialog_reminder_message);

    /**
     * These hold resource ids, not strings or colours.
     */
    public final int titleID;
    public final int subtitleID;
    public final int messageID;
    public final int colorID;
    public final int buttonOkColorID;
    public final int buttonOkDrawableID;

    Dialogs(int titleID, int subtitleID, int messageID) {
        this.titleID = titleID;
        this.subtitleID = subtitleID;
        this.messageID = messageID;
        // The styling ids are fixed here for every entry; an entry with other colours would need a
        // constructor that takes them.
        this.colorID = R.color.brand_color;
        this.buttonOkColorID = R.color.ms2_brand_button_text_color;
        this.buttonOkDrawableID = R.drawable.ms2_brand_button_background;
    }
}
