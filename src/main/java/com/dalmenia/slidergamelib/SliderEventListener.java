/*
 * Callbacks the host app implements to receive slider game events. Most carry gameType, so one
 * listener can serve several games. The balance arrives as a plain int.
 */
package com.dalmenia.slidergamelib;

import android.os.Bundle;

/**
 * What SliderGameActivity passes on to the app from the slider game.
 */
public interface SliderEventListener {
    void onScreenNameMissed();

    void onAuthTokenExpired();

    void onUpdateBalance(int balanceInMinor);

    void onTrack(SliderConstants.TrackerType trackerType, String trackerName, Bundle data, int gameType);

    void onOpenCashier(int gameType);

    void onOpenHelp(int gameType);

    void onOpenUrl(String url);

    void onResponsibleGame(int gameType);

    void onGameLoaded(int gameType);
}
