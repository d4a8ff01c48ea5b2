/*
 * Content entry with no state: the title is the live-now string resource and the icon is the live
 * carousel icon, both looked up on each call.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The live-now filter of a sport.
 */
public class LiveContent implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.sport_overview_live_now);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.LIVE.getIconCode();
    }
}
