/*
 * Receives the Context needed for Android work and the raw Bundle of message extras.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;

/**
 * Handles the extras of a received push message; each handler picks the messages it knows.
 */
public interface GcmMessageHandler {
    void handleMessage(Context context, Bundle extras);
}
