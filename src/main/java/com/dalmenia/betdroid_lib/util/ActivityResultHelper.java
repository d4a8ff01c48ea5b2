/*
 * Keeps a process-wide list of activity-result listeners and passes each result to every one of
 * them in the order they were added; the boolean each listener returns is ignored.
 */
package com.dalmenia.betdroid_lib.util;

import android.content.Intent;
import android.preference.PreferenceManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityResultHelper {
   /**
    * Copy-on-write, so a listener may add or remove listeners during a dispatch, which keeps
    * iterating the list as it was when the loop began.
    */
   private static CopyOnWriteArrayList<PreferenceManager.OnActivityResultListener> onActivityResultListeners
            = new CopyOnWriteArrayList<>();

    public static void addOnActivityResultListener (PreferenceManager.OnActivityResultListener onActivityResultListener) {
        onActivityResultListeners.add(onActivityResultListener);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PreferenceManager.OnActivityResultListener onActivityResultListener : onActivityResultListeners) {
            onActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Removes a single occurrence, so a listener added twice stays registered once.
     */
    public static void removeOnActivityResultListener (PreferenceManager.OnActivityResultListener onActivityResultListener) {
        onActivityResultListeners.remove(onActivityResultListener);
    }

}
