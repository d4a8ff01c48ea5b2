/*
 * Adds one int, maxAppLaunchCount, on top of every FeedbackConfig field and method, including the
 * parsed getCfg steps; it reads 0 until set.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/** The feedback config of the rate-the-app flow: the feedback values plus the launch count that triggers it. */
public class RateAppConfig extends FeedbackConfig {

    private int maxAppLaunchCount;

    public int getMaxAppLaunchCount() {
        return maxAppLaunchCount;
    }

    public void setMaxAppLaunchCount(int maxAppLaunchCount) {
        this.maxAppLaunchCount = maxAppLaunchCount;
    }
}
