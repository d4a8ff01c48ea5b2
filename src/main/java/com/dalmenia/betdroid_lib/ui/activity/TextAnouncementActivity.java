/*
 * Announcement screen that reports reach-content open and close events to CapptainSdkTracker
 * before handing the action or exit to the base class.
 */
package com.dalmenia.betdroid_lib.ui.activity;

import com.dalmenia.betdroid_lib.util.CapptainSdkTracker;
import com.ubikod.capptain.android.sdk.reach.activity.CapptainTextAnnouncementActivity;

public class TextAnouncementActivity extends CapptainTextAnnouncementActivity {

    @Override
    protected void action() {
        // Tracking comes before super so the open is recorded before the base class handles the
        // action.
        CapptainSdkTracker.handleCapptainReachContentOpen(mContent, CapptainSdkTracker.CapptainContentType.ANNOUNCEMENT);
        super.action();
    }

    @Override
    protected void exit() {
        CapptainSdkTracker.handleCapptainReachContentClose(mContent, CapptainSdkTracker.CapptainContentType.ANNOUNCEMENT);
        super.exit();
    }
}
