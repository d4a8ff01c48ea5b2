/*
 * Maps a sport to the live alerts it offers; only NONE is declared, and its empty argument list
 * gives an empty alert array.
 */
package com.dalmenia.betdroid_lib.live_alerts;

/**
 * The score alerts a sport offers (goal, red card, ...); NONE for sports without live alerts.
 */
public enum SportLiveAlerts {
    NONE();

    private final LiveAlert[] liveAlerts;

    SportLiveAlerts(LiveAlert... liveAlerts) {
        this.liveAlerts = liveAlerts;
    }

    public LiveAlert[] getLiveAlerts() {
        return liveAlerts;
    }
}
