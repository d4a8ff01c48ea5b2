/*
 * HandlerBasedTimer whose task is allowed only while the session is valid and an activity is
 * current.
 */
package com.dalmenia.betdroid_lib.watchlist;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.util.HandlerBasedTimer;

public class WatchlistUpdateTimer extends HandlerBasedTimer {

    public WatchlistUpdateTimer(int updateInterval,
            Runnable updateTask) {
        super(updateInterval, updateTask);
    }

    @Override
    protected boolean isTimerTaskExecutionAllowed() {
        // Both values are read from singletons at call time, so the answer can change between
        // calls.
        return Session.instance().isValid()
                && BetdroidApplication.getCurrentActivity() != null;
    }

}
