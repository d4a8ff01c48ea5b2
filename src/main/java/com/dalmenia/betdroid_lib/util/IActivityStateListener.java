/*
 * Callback for an activity pausing or resuming; on resume it receives the activity.
 */
package com.dalmenia.betdroid_lib.util;

import android.app.Activity;

public interface IActivityStateListener
{
    void onPauseActivity();

    void onResumeActivity( Activity activity );
}
