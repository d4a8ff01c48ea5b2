/*
 * Supplies the tournaments filter's title from the sport overview filters string and uses the same
 * tournament icon as a single tournament entry.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The tournaments filter of a sport.
 */
public class TournamentsContent implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.sport_overview_filters);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.TOURNAMENT.getIconCode();
    }
}
