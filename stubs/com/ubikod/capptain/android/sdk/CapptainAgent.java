// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class CapptainAgent {

    private static final String TAG = "CapptainAgent";
    private static CapptainAgent sInstance;

    private CapptainAgent() {
    }

    public static synchronized CapptainAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CapptainAgent();
        }
        return sInstance;
    }

    public void sendEvent(String name, Bundle extras) {
        Log.d(TAG, "event " + name + " " + extras);
    }

    public void sendAppInfo(Bundle appInfo) {
        Log.d(TAG, "appInfo " + appInfo);
    }

    public void sendError(String name, Bundle extras) {
        Log.d(TAG, "error " + name + " " + extras);
    }

    public void startActivity(Activity activity, String name, Bundle extras) {
        Log.d(TAG, "activity " + name + " " + extras);
    }

    public void startJob(String name, Bundle extras) {
        Log.d(TAG, "job start " + name + " " + extras);
    }

    public void endJob(String name) {
        Log.d(TAG, "job end " + name);
    }

    public void sendJobEvent(String eventName, String jobName, Bundle extras) {
        Log.d(TAG, "job event " + eventName + " of " + jobName + " " + extras);
    }
}
