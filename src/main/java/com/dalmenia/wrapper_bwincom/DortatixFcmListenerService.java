/*
 * Receives Firebase Cloud Messaging messages. When app config enables push notifications in the
 * tracker's push config, each message is turned into a Bundle and offered to every registered
 * message handler; otherwise the base service handles it. New tokens are passed to the base
 * service first and then to PushHelper.
 */
package com.dalmenia.wrapper_bwincom;

import android.os.Bundle;

import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.gcm.AppGcmListenerService;
import com.dalmenia.betdroid_lib.gcm.BwinOtherLevelsMessageHandler;
import com.dalmenia.betdroid_lib.gcm.GcmMessageHandler;
import com.dalmenia.common_lib.Logger;
import com.dalmenia.kibana.model.KibanaAppNotification;
import com.google.firebase.messaging.RemoteMessage;

import dortatix.DortatixMessages;
import dortatix.PushHelper;

public class DortatixFcmListenerService extends AppGcmListenerService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.e("FCM Dortatix ", "msg "+ message.getData());
        AppConfig config = AppConfig.instance();
        // Every step of the chain is null-checked, so a missing config, tracker config or push
        // config sends the message down the base path instead of throwing.
        boolean filtered = config != null && config.getTrackerConfig() != null && config.getTrackerConfig().getDortatixConfig() != null && config.getTrackerConfig().getDortatixConfig().isEnablePushNotifications();

        if (filtered) {
                Bundle dortatixBundle = DortatixMessages.getInstance().toBundle(message);
                // The bundle is built once and shared by every handler.
                MESSAGE_HANDLERS.forEach( mh-> handleOtherLevelsMessage(message, dortatixBundle , mh));
        } else {
                super.onMessageReceived(message);
        }

    }

    public final void handleOtherLevelsMessage(RemoteMessage message, Bundle bundle, GcmMessageHandler messageHandler) {
        // Handlers of other types are skipped. For a matching handler, the shared notification
        // record is first updated with the raw data map text and the channel name, and only then
        // is the handler run.
        if (messageHandler instanceof BwinOtherLevelsMessageHandler) {
            KibanaAppNotification kibanaAppNotification = KibanaAppNotification.getInstance();
            kibanaAppNotification.setMessage(message.getData().toString());

            String channelName = DortatixMessages.getInstance().getChannelName();
            kibanaAppNotification.setType(channelName);

            messageHandler.handleMessage(getApplicationContext(), bundle);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        PushHelper.storePushToken(token);
    }
}
