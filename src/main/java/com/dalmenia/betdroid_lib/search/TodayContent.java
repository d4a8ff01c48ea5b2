/*
 * Supplies the today filter's title from app resources and its carousel icon code. The title is
 * looked up anew on every call rather than cached.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The today filter of a sport.
 */
public class TodayContent implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.home_tab_today);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.TODAY.getIconCode();
    }
}
