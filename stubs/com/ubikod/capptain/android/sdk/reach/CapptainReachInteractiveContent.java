// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk.reach;

import android.content.Context;

/** A reach item the user sees: as a system notification or in the app. */
public abstract class CapptainReachInteractiveContent extends CapptainReachContent {

    private final boolean mSystemNotification;

    protected CapptainReachInteractiveContent(String id, boolean systemNotification) {
        super(id);
        mSystemNotification = systemNotification;
    }

    public boolean isSystemNotification() {
        return mSystemNotification;
    }

    /** The user closed the notification of this item; no notification is shown here to remove. */
    public void exitNotification(Context context) {
    }
}
