/*
 * Reacts to slider panel events. Any open or start of scrolling is recorded in Prefs as an attempt
 * to open the slider game, which stops SliderPromotion from prompting again. Notifications are
 * marked sensitive only while the slider is open; starting to scroll or closing clears that flag.
 * Per-pixel scroll updates are ignored.
 */
package com.dalmenia.betdroid_lib.slidergame;

import com.ralvetro.slidergame.model.slidemenu.SliderGameScrollListener;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.wrapper_handler.SensitivePageHandler;

public class SliderScrollListener implements SliderGameScrollListener {

    @Override
    public void onSliderOpened(boolean scrollForward) {
        Prefs.setUserHadTriedOpenSliderGame(BetdroidApplication.instance(), true);
        SensitivePageHandler.getInstance().setNotificationSensitive(true);
    }

    @Override
    public void onSliderClosed() {
        SensitivePageHandler.getInstance().setNotificationSensitive(false);
    }

    @Override
    public void onSliderStartScrolling() {
        Prefs.setUserHadTriedOpenSliderGame(BetdroidApplication.instance(), true);
        SensitivePageHandler.getInstance().setNotificationSensitive(false);
    }

    @Override
    public void onSliderScrolling(int direction, float positionOffset, int positionOffsetPixels) {
    }
}
