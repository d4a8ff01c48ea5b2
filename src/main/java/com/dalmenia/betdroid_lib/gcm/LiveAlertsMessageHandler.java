/*
 * Turns a push message bundle into a live alert, shown either as an in-app notification or as a
 * system notification. handleMessage reads the ids and texts from the bundle and picks an event id
 * with selectEventId. It drops the message unless isLiveAlertMessage accepts it and live alerts
 * are enabled in Prefs. It then posts the display work to the application's handler, where
 * handleMessageInUiThread chooses between the current activity and SystemHelper.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.UTAppState;
import com.dalmenia.betdroid_lib.live_alerts.LiveAlertInAppNotification;
import com.dalmenia.betdroid_lib.ui.view.InAppNotificationTarget;
import com.dalmenia.betdroid_lib.util.LocaleHelper;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;

class LiveAlertsMessageHandler implements GcmMessageHandler {
    /**
     * Sentinel returned by selectEventId when no key yields an id; being negative, it always fails
     * the eventId > 0 check.
     */
    private static final int EVENT_ID_UNDEFINED = -1;
    /**
     * Score ids 1 and 2 are the only ones for which the "me" key is consulted before "le" and "e".
     */
    private static final int EVENT_GOING_TO_START = 1;
    private static final int EVENT_GOING_TO_START_WITH_VIDEO = 2;

    public LiveAlertsMessageHandler() {}

    @Override
    public void handleMessage(final Context context, final Bundle extras) {
        long sportId = StringHelper.safeConvertToLong(extras.getString("s"));
        final long scoreId = StringHelper.safeConvertToLong(extras.getString("t"));
        final long eventId = selectEventId(extras, scoreId);
        final String leagueName = extras.getString("l");
        final String message = extras.getString("Message");
        final String title = extras.getString("title");
        final String url = extras.getString("url");
        // Resolved before the post, so the same default ringtone goes with both the in-app and the
        // system notification.
        final Uri soundUri = SystemHelper.getDefaultNotificationRingtoneUri();

        // Every id must be positive and both texts non-empty; a message missing any of them is
        // dropped without being shown.
        final boolean hasProperMessage = isLiveAlertMessage(sportId, eventId, scoreId, leagueName, message);

        if (hasProperMessage && Prefs.isLiveAlertEnabled()) {
            final String json = Utility.convertBundleToJson(extras);
            final int sportIdInt = (int) sportId;
            BetdroidApplication app = (BetdroidApplication) context.getApplicationContext();

            // The display work runs later on the application's handler, not on the thread that
            // delivered the message; every value is captured as a final for the Runnable.
            app.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleMessageInUiThread(context, sportIdInt, eventId, scoreId, leagueName, message, soundUri, url, json, title);
                }
            });
        }
    }

    private void handleMessageInUiThread(final Context context, final int sportIdInt, final long eventId, final long scoreId, final String leagueName, final String message, final Uri soundUri, final String url, final String json, final String title) {
        // Prefer an in-app notification when the current activity can show one
        if ((AppHelper.getInstance().getCurrentContentActivity() instanceof InAppNotificationTarget)) {
            InAppNotificationTarget target = (InAppNotificationTarget) AppHelper.getInstance().getCurrentContentActivity();
            LiveAlertInAppNotification notification = new LiveAlertInAppNotification(title, sportIdInt, eventId, scoreId, leagueName, message, soundUri, url, json);
            // When the target declines, control falls through to the system notification below.
            if(target.tryToShowInAppNotification(notification)){
                UTAppState.getCommonAnimationListener().endAnimation();
                return;
            }
        }

        // A null or empty push title is replaced by the localized live_alerts string.
        final String alertTitle = !TextUtils.isEmpty(title) ? title : LocaleHelper.getString(context, R.string.live_alerts);
        SystemHelper.sendLiveAlertNotification(context, alertTitle, message, sportIdInt, eventId, soundUri, url, json);
    }

    /**
     * Picks the event id in order of precedence: "me" (only when scoreId is 1 or 2), then "le",
     * then "e". A later key is read only while id is still -1, so t=2, me="500", le="7" gives 500,
     * while t=3 with the same keys gives 7; with none of the keys the result stays -1.
     */
    private long selectEventId(Bundle extras, long scoreId) {
        long id = EVENT_ID_UNDEFINED;

        if (scoreId == EVENT_GOING_TO_START || scoreId == EVENT_GOING_TO_START_WITH_VIDEO) {
            if (extras.containsKey("me")) {
                id = StringHelper.safeConvertToLong(extras.getString("me"));
            }
        }

        if (id == EVENT_ID_UNDEFINED && extras.containsKey("le")) {
            id = StringHelper.safeConvertToLong(extras.getString("le"));
        }

        if (id == EVENT_ID_UNDEFINED && extras.containsKey("e")){
            id = StringHelper.safeConvertToLong(extras.getString("e"));
        }

        return id;
    }

    private boolean isLiveAlertMessage(long sportId, long eventId, long scoreId, String leagueName, String message) {
       return sportId > 0 && eventId > 0 && scoreId > 0 && !StringHelper.isEmptyString(leagueName) && !StringHelper.isEmptyString(message);
    }
}
