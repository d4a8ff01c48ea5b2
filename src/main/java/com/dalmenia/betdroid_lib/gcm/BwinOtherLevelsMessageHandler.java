/*
 * Shows marketing push messages of notification type "iol" either as an in-app banner or as a
 * system notification. handleMessage reads all fields, then drops the message when marketing
 * notifications are disabled in Prefs or the fields fail isBwinOtherLevelsMessage. Otherwise it
 * posts a Runnable to the application's Handler, which reaches handleMessageInUiThread through the
 * static invoke method.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.ui.MarketingNotification;
import com.dalmenia.betdroid_lib.ui.view.InAppNotificationTarget;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

/**
 * Handler for notifications about Bwin-OTHER_LEVELS.
 */
public class BwinOtherLevelsMessageHandler implements GcmMessageHandler {
    /**
     * Compared with TextUtils.equals, so case matters here, unlike the listener's case-insensitive
     * "iol" test. A type of "IOL" is tagged INDIGO by the listener but ignored by this handler.
     */
    private static final String notifType = "iol";

    public static void invokeHandleMessageInUiThread(BwinOtherLevelsMessageHandler handler, Context context, String title,
            String body, String deepLink, String notificationType, String campaignId, String mediaUrl,
            String fallbackMediaUrl) {
        handler.handleMessageInUiThread(context, title, body, deepLink, notificationType, campaignId, mediaUrl, fallbackMediaUrl);
    }

    private boolean isBwinOtherLevelsMessage(String notificationType, String title, String body) {
        // All three fields must be present. The type must be exactly "iol", and both title and
        // body must be non-empty.
        return !StringHelper.isEmptyString(notificationType) && TextUtils.equals(notificationType, notifType) && !StringHelper.isEmptyString(title) && !StringHelper.isEmptyString(body);
    }

    @Override
    public void handleMessage(final Context context, Bundle extras) {
        final String title = extras.getString("title");
        final String body = extras.getString("body");
        final String deepLink = extras.getString("deepLink");
        final String notificationType = extras.getString("notificationType");
        final String campaignId = extras.getString("campaignId");
        final String mediaUrl = extras.getString("media_url");
        final String fallbackMediaUrl = extras.getString("fallback_media_url");

        // The preference check comes first, so disabled marketing notifications are dropped
        // whatever their content.
        if (!Prefs.isMarketingNotificationEnabled(context) || !isBwinOtherLevelsMessage(notificationType, title, body)) {
            return;
        }

        ((BetdroidApplication) context.getApplicationContext()).getHandler().post(new Runnable() {
            @Override
            public void run() {
                invokeHandleMessageInUiThread(BwinOtherLevelsMessageHandler.this, context, title, body, deepLink, null, campaignId, mediaUrl, fallbackMediaUrl);
            }
        });
    }

    private void handleMessageInUiThread(Context context, String title, String body, String deepLink, String notificationType, String campaignId, String mediaUrl, String fallbackMediaUrl) {
        AppHelper applicationHelper = AppHelper.getInstance();
        // Media URLs reach only the system notification. The in-app MarketingNotification gets
        // just title, body, deep link, type and campaign id.
        if (applicationHelper.getCurrentContentActivity() instanceof InAppNotificationTarget && ((InAppNotificationTarget) applicationHelper.getCurrentContentActivity()).tryToShowInAppNotification(new MarketingNotification(title, body, deepLink, notificationType, campaignId))) {
        } else {
            SystemHelper.sendMarketingNotification(context, title, body, deepLink, notificationType, mediaUrl, fallbackMediaUrl, campaignId);
        }
    }
}
