/*
 * Content entry with no state: the title is the starting-soon string resource, and the icon is the
 * one of the today carousel type.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The starting-soon filter of a sport.
 */
public class SoonContent implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.sport_overview_starting_soon);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.TODAY.getIconCode();
    }
}
