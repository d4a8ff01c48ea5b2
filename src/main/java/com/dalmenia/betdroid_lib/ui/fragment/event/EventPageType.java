/*
 * Lists the pages an event screen can show, each paired with a font-icon glyph string.
 */
package com.dalmenia.betdroid_lib.ui.fragment.event;

public enum EventPageType {
    SCOREBOARD ("\uE683"),
    LIVE_STATISTIC ("\uE727"),
    MATCH_STATISTIC ("\uE728"),
    LIVE_VIDEO ("\uE729");

    public final String mFontIcon;

    private EventPageType(String fontIcon) {
        mFontIcon = fontIcon;
    }
}
