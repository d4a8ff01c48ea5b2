/*
 * Builds the styled texts shown for a free bet. One is the details string, with the expiration
 * date appended after " - " when the bet is open; the other is the expiration date alone. In both,
 * the date part is coloured with R.color.freebet_banner_countdown when getExpirationTime returns
 * less than one day in milliseconds.
 */
package com.dalmenia.betdroid_lib.freebet;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.dalmenia.betdroid_lib.R;

class FreebetUiHelper {

    /**
     * 1000 * 60 * 60 * 24 is 86,400,000, which fits in an int.
     */
    private static final int MILLISECONDS_IN_ONE_DAY = 1000 * 60 * 60 * 24;

    public static SpannableString formatFreebetMainText(Context context, FreeBet freeBet) {
        if (!freeBet.isOpen()) {
            return new SpannableString(freeBet.getDetailsString(context));
        }

        String text = freeBet.getDetailsString(context);
        String expirationDateText = freeBet.getExpirationDateString(context);
        text = new StringBuilder(text)
                .append(" - ")
                .append(expirationDateText).toString();

        SpannableString spannableString = new SpannableString(text);

        long timeLeft = freeBet.getExpirationTime();
        if (timeLeft < MILLISECONDS_IN_ONE_DAY) {
            int color = context.getResources().getColor(R.color.freebet_banner_countdown);
            // The date forms the tail of the joined text, so its span starts at the total length
            // minus the date length. For example, details of 10 characters and a date of 8 give a
            // 21-character text and a span from 13 to 21.
            int start = text.length() - expirationDateText.length();
            int end = text.length();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, 0);
        }

        return spannableString;
    }

    public static SpannableString formatFreebetExpirationDateText(Context context, FreeBet freeBet) {
        String expirationDateText = freeBet.getExpirationDateString(context);
        SpannableString spannableString = new SpannableString(expirationDateText);
        long timeLeft = freeBet.getExpirationTime();
        if (timeLeft < MILLISECONDS_IN_ONE_DAY) {
            int color = context.getResources().getColor(R.color.freebet_banner_countdown);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, expirationDateText.length(), 0);
        }
        return spannableString;
    }
}
