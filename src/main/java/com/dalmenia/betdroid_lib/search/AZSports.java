/*
 * Content entry for the A-Z list; its title is read from the application's string resources, and
 * its icon reuses the sports carousel icon code.
 */
package com.dalmenia.betdroid_lib.search;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.carousel.CarouselType;

/**
 * The A-Z sports list.
 */
public class AZSports implements AbstractContent {

    @Override
    public String getName() {
        return BetdroidApplication.instance().getString(R.string.regions_a_z_countries);
    }

    @Override
    public String getFontIcon() {
        return CarouselType.SPORTS.getIconCode();
    }
}
