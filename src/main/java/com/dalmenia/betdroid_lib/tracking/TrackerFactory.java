/*
 * Hands out tracker objects by type from a synchronized lazy singleton, and getTracker delegates
 * to each tracker's own accessor.
 */
package com.dalmenia.betdroid_lib.tracking;

import com.dalmenia.betdroid_lib.BetdroidApplication;

public class TrackerFactory {
    private static volatile TrackerFactory instance;

    private TrackerFactory() {
    }

    public synchronized static TrackerFactory getInstance() {
        if (instance == null) {
            instance = new TrackerFactory();
        }
        return instance;
    }

    /**
     * Only BWIN_OTHER_LEVELS and DORTATIX_TRACKER are mapped; any other type, including null,
     * returns null.
     */
    public AppTracker getTracker(TrackerType trackerType) {
        if(trackerType == TrackerType.BWIN_OTHER_LEVELS) {
            return BwinOtherLevelsTracker.getInstance();
        }
        if(trackerType == TrackerType.DORTATIX_TRACKER) {
            return BetdroidApplication.getTrackerHandler();
        }
        return null;
    }

}
