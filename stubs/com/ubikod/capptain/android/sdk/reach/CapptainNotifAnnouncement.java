// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk.reach;

/** A notification-only announcement, with the URL its action opens. */
public class CapptainNotifAnnouncement extends CapptainReachInteractiveContent {

    private final String mActionUrl;

    public CapptainNotifAnnouncement(String id, boolean systemNotification, String actionUrl) {
        super(id, systemNotification);
        mActionUrl = actionUrl;
    }

    public String getActionURL() {
        return mActionUrl;
    }
}
