/*
 * Forwards a dismissed-notification broadcast to the shared TrackerHandler, passing the
 * notificationId extra, or -1 when it is absent.
 */
package com.dalmenia.betdroid_lib.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DortaTixPushDismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra("notificationId", -1);
        TrackerHandler.getInstance().sendNotificationDismissEvent(notificationId);
    }
}
