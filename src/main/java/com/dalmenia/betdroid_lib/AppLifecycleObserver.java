/*
 * Logs app foreground and background transitions to the event tracker: onStart of the observed
 * lifecycle owner reports foreground and onStop reports background, once this observer is
 * registered on a lifecycle.
 */
package com.dalmenia.betdroid_lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dalmenia.kibana.model.KibanaEventTracker;

public class AppLifecycleObserver implements DefaultLifecycleObserver {
    public static final String TAG = "com.dalmenia.betdroid_lib.AppLifecycleObserver";

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        KibanaEventTracker.getInstance().logAppForegroundState();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        KibanaEventTracker.getInstance().logAppBackgroundState();
    }
}
