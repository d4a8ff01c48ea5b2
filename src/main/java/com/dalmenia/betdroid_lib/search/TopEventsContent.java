/*
 * Supplies the top events filter's title from app resources and reuses the top sport carousel
 * icon. The title is fetched again on every call.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The top events filter of a sport.
 */
public class TopEventsContent implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.sport_overview_top_events);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.TOP_SPORT.getIconCode();
    }
}
