// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk.reach.activity;

import android.app.Activity;

import com.ubikod.capptain.android.sdk.reach.CapptainReachInteractiveContent;

/** Screen of a web announcement: acting on it or leaving it closes the screen. */
public class CapptainWebAnnouncementActivity extends Activity {

    /** The announcement shown; null when the screen was opened without one. */
    protected CapptainReachInteractiveContent mContent;

    protected void onAction() {
        finish();
    }

    protected void exit() {
        finish();
    }
}
