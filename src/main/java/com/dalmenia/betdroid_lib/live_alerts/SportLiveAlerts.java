package com.dalmenia.betdroid_lib.live_alerts;

public enum SportLiveAlerts {
    NONE
}
