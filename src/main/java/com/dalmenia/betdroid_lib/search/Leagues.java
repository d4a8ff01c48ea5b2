/*
 * Content entry for a sport's all-leagues list: the title is a fixed string resource and the icon
 * is that sport's glyph.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.util.FontIconSelector;

/**
 * The leagues list of one sport.
 */
public class Leagues implements AbstractContent {

    private final Long sportId;

    public Leagues(Long sportId) {
        this.sportId = sportId;
    }

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.sport_overview_all_leagues);
    }

    @Override
    public String getFontIcon() {
        // The sport id is narrowed to int for the glyph lookup, so a sportId is needed here.
        return FontIconSelector.getSportCharAsString(sportId.intValue());
    }
}
