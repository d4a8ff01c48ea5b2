package com.dalmenia.betdroid_lib.gcm;

public interface GcmMessageHandler {
}
