/*
 * Makes the GCM library's broadcast receiver hand incoming GCM intents to GcmIntentService by
 * returning that class's name.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GcmBroadcastReceiver extends GCMBroadcastReceiver {
    @Override
    protected String getGCMIntentServiceClassName(Context context) {
        return GcmIntentService.class.getName();
    }

}
