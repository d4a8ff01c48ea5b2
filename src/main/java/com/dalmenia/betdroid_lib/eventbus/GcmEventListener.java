package com.dalmenia.betdroid_lib.eventbus;

public interface GcmEventListener {
}
