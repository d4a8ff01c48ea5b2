/*
 * Sports list screen that reports the SPORTS carousel entry and passes screen-lock show and hide
 * events on to the inherited mListViewWrapper.
 */
package com.dalmenia.betdroid_lib.ui.fragment;

import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.dalmenia.betdroid_lib.carousel.IProgressSpinable;

public class AZSportsFragment extends BetSearchListFragment implements IProgressSpinable {
    @Override
    public CarouselType getCarouselType() {
        return CarouselType.SPORTS;
    }

    @Override
    public void onShowScreenLock() {
        mListViewWrapper.onShowScreenLock();
    }

    @Override
    public void onHideScreenLock() {
        mListViewWrapper.onHideScreenLock();
    }
}
