/*
 * Posts a system notification leading to bet details when a push message carries a bet result
 * payload under key "b".
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.util.Utility;

/**
 * Handler for notifications about bet result.
 */
class BetResultMessageHandler implements GcmMessageHandler {
    public BetResultMessageHandler() {
    }

    private boolean isBetResultMessage(String title, String jsonOffer) {
        if (!StringHelper.isEmptyString(title) && !StringHelper.isEmptyString(jsonOffer)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleMessage(Context context, Bundle extras) {
        // Bundle keys are case-sensitive. This handler reads "Title" and "Message", while the auto
        // cash out and marketing handlers read lowercase "title".
        String title = extras.getString("Title");
        String message = extras.getString("Message");
        String jsonFreebet = extras.getString("b");
        final String notificationId  = extras.getString("url");
        // The whole Bundle is converted to JSON and passed along with the individual fields.
        String resultMessage = Utility.convertBundleToJson(extras);

        // The check covers the message and the "b" payload, not the title, so a message missing
        // "Title" still produces a notification.
        if (isBetResultMessage(message, jsonFreebet)) {
            SystemHelper.sendBetDetailsPageNotification(context, title, message, jsonFreebet, notificationId,resultMessage);
        }
    }
}
