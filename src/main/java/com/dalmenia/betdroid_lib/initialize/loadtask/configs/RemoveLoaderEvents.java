/*
 * Stores a dismissal flag, a long interval and an event name with a parameter value as volatile
 * bean properties. Each is read and written on its own, with no validation or link between them.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

public class RemoveLoaderEvents {

    /**
     * Off until configured, and the interval defaults to 0.
     */
    private volatile boolean enableSplashDismissCCB = false;
    /**
     * Kept exactly as given, with no range check, so negative values pass through unchanged.
     */
    private volatile long splashDismissInterval = 0;
    private volatile String eventName;
    private volatile String parameterValue;
    public String getEventName() {
        return eventName;
    }

    public boolean isEnableSplashDismissCCB() {
        return enableSplashDismissCCB;
    }

    public void setEnableSplashDismissCCB(boolean enableSplashDismissCCB) {
        this.enableSplashDismissCCB = enableSplashDismissCCB;
    }


    /**
     * Returns null until setParameterValue is called, as getEventName does for the event name.
     */
    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getSplashDismissInterval() {
        return splashDismissInterval;
    }

    public void setSplashDismissInterval(long splashDismissInterval) {
        this.splashDismissInterval = splashDismissInterval;
    }
}
