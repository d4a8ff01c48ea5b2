package com.dalmenia.betdroid_lib.live_alerts.ui.event;

public class EventLiveAlertsData {
}
