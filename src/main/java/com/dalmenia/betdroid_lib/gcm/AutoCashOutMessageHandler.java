/*
 * Turns auto cash out push messages into either an in-app banner on the current screen or a system
 * notification. handleMessage filters the Bundle and reads its fields. It then posts a Runnable on
 * the application's Handler, which reaches handleMessageInUiThread through the static invoke
 * method, and that method picks where to show the message.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.os.Bundle;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.ui.AutoCashOutNotification;
import com.dalmenia.betdroid_lib.ui.view.InAppNotificationTarget;
import com.dalmenia.betdroid_lib.util.StringHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;

public class AutoCashOutMessageHandler implements GcmMessageHandler {

    private static final String AUTOCASHOUT_TYPE_KEY = "autoCashoutType";

    public static void invokeHandleMessageInUiThread(AutoCashOutMessageHandler handler, Context context, String title,
            String message, String autoCashoutType) {
        handler.handleMessageInUiThread(context, title, message, autoCashoutType);
    }

    @Override
    public void handleMessage(final Context context, Bundle extras) {

        // The presence of the autoCashoutType key marks this message type. Messages without it are
        // left to the other handlers in the listener's list.
        if (!extras.containsKey(AUTOCASHOUT_TYPE_KEY)) {
            return;
        }
        final String title = extras.getString("title");
        // The key is "Message" with a capital M, while the title key is lowercase "title".
        final String Message = extras.getString("Message");
        final String betId = extras.getString("betId");
        final String autoCashoutType = extras.getString(AUTOCASHOUT_TYPE_KEY);
        final String eventIds = extras.getString("eventIds");

        if (!isAutoCashoutMessage(title, Message)) {
            return;
        }

        ((BetdroidApplication) context.getApplicationContext()).getHandler()
                .post(new Runnable() {
                    // Display is deferred to the application's Handler, so handleMessage returns
                    // to the messaging service without showing anything itself.
                    @Override
                    public void run() {
                        invokeHandleMessageInUiThread(AutoCashOutMessageHandler.this, context, title, Message, autoCashoutType);
                    }
                });
    }

    private void handleMessageInUiThread(Context context, String title , String message , String autoCashoutType) {
        AppHelper applicationHelper = AppHelper.getInstance();
        // The system notification is the fallback. It is used when the current activity is not an
        // InAppNotificationTarget, or when tryToShowInAppNotification returns false.
        if (applicationHelper.getCurrentContentActivity() instanceof InAppNotificationTarget &&
                ((InAppNotificationTarget) applicationHelper.getCurrentContentActivity())
                        .tryToShowInAppNotification(new AutoCashOutNotification(title, message,autoCashoutType))) {
        } else {
            SystemHelper.sendAutoCashOutNotification(context,title,message,autoCashoutType);
        }
    }

    private boolean isAutoCashoutMessage(String title, String Messsage) {
        // True only when both title and message are non-empty according to StringHelper.
        if (!StringHelper.isEmptyString(title) && !StringHelper.isEmptyString(Messsage)) {
            return true;
        } else {
            return false;
        }


    }

}
