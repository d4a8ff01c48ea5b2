/*
 * Holds the settings for the popup shown when a session goes inactive: how long it takes to
 * dismiss, whether to show a close button, whether to use the new popup, whether touch ID is on,
 * and the name of the event to send. The fields are volatile, so values written by the loader are
 * seen at once by UI threads.
 */
package com.dalmenia.betdroid_lib.initialize.loadtask.configs;

/**
 * Inactive session config
 */
public class InActiveSession {

    private volatile int popUpDismissTime;
    private volatile boolean showCloseButton;

    /**
     * Defaults to "APP_INITIALIZED" and keeps that value unless setsendLoginBackEvent replaces it,
     * so getSendLoginBackEvent never returns null unless null is set explicitly.
     */
    private volatile String sendLoginBackEvent = "APP_INITIALIZED";

    private volatile boolean showNewInActiveSessionPopUp;

    private volatile boolean touchIdEnabled;

    public int getPopUpDismissTime() {
        return popUpDismissTime;
    }

    public String getSendLoginBackEvent() {
        return sendLoginBackEvent;
    }

    public boolean getShowCloseButton() {
        return showCloseButton;
    }

    public boolean getTouchIdEnabled() {
        return touchIdEnabled;
    }

    public boolean isShowNewInActiveSessionPopUp() {
        return showNewInActiveSessionPopUp;
    }

    /**
     * Stored as given, with no range check; the unit is whatever the caller that uses it expects.
     */
    public void setPopUpDismissTime(final int popUpDismissTime) {
        this.popUpDismissTime = popUpDismissTime;
    }

    public void setShowCloseButton(final boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setShowNewInActiveSessionPopUp(final boolean showNewInActiveSessionPopUp) {
        this.showNewInActiveSessionPopUp = showNewInActiveSessionPopUp;
    }

    public void setTouchIdEnabled(final boolean touchIdEnabled) {
        this.touchIdEnabled = touchIdEnabled;
    }

    public void setsendLoginBackEvent(final String sendLoginBackEvent) {
        this.sendLoginBackEvent = sendLoginBackEvent;
    }
}
