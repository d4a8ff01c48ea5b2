/*
 * Holds the rating switch and a count. Both keep Java defaults, false and 0, when the parsers
 * never set them.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** Holds the values the dynacon parsers read into it. */
public class EnableInAppRating {

    private boolean enableInAppRating;
    /**
     * Starts at 0 when the config leaves it out; otherwise it holds the config's value unchanged.
     */
    private int inAppDynaconRatingCount;

    public boolean isEnableInAppRating() {
        return enableInAppRating;
    }

    public void setEnableInAppRating(boolean enableInAppRating) {
        this.enableInAppRating = enableInAppRating;
    }

    public int getInAppDynaconRatingCount() {
        return inAppDynaconRatingCount;
    }

    public void setInAppDynaconRatingCount(int inAppDynaconRatingCount) {
        this.inAppDynaconRatingCount = inAppDynaconRatingCount;
    }
}
