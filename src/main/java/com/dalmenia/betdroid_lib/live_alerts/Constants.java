package com.dalmenia.betdroid_lib.live_alerts;

public interface Constants {
}
