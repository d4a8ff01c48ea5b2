// Stand-in for the Capptain SDK (proprietary analytics and "reach" push, no Maven artifact); not
// the real SDK. Only the members the app calls. Nothing is sent anywhere: events are written to
// the log.
package com.ubikod.capptain.android.sdk.reach;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Shows reach notifications; subclasses add to the action and to the in-app area. */
public class CapptainDefaultNotifier {

    protected final Context mContext;

    public CapptainDefaultNotifier(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Opens the announcement's action URL, when it has one. */
    public void executeNotifAnnouncementAction(CapptainNotifAnnouncement announcement) {
        String url = announcement.getActionURL();
        if (url != null && !url.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /** Makes the in-app notification area visible for the content. */
    protected void prepareInAppArea(CapptainReachInteractiveContent content, View notifAreaView) throws RuntimeException {
        notifAreaView.setVisibility(View.VISIBLE);
    }
}
