/*
 * Receives every Firebase data message and copies its data into a Bundle. It records the message
 * with the Kibana notification singleton, then offers the Bundle to each handler in a fixed list.
 * The handlers decide for themselves whether a message is theirs, so one message can trigger
 * several of them.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.os.Bundle;

import com.dalmenia.kibana.model.KibanaAppNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.logging.AppLogger;

public class AppGcmListenerService extends FirebaseMessagingService {

    /**
     * Built once when the class loads and unmodifiable afterwards. List order is the order in
     * which handlers run.
     */
    public static final List<GcmMessageHandler> MESSAGE_HANDLERS = getRegisteredMessageHandlers();

    private String notificationType;

    private static List<GcmMessageHandler> getRegisteredMessageHandlers() {
        List<GcmMessageHandler> messageHandlers = new ArrayList<>();
        messageHandlers.add(new BetResultMessageHandler());
        messageHandlers.add(new LiveAlertsMessageHandler());
        messageHandlers.add(new FreebetMessageHandler());
        messageHandlers.add(DeepLinkHandler.getInstance());
        messageHandlers.add(new BwinOtherLevelsMessageHandler());
        // Handles auto cash out notifications coming through FCM
        messageHandlers.add(new AutoCashOutMessageHandler());

        return Collections.unmodifiableList(messageHandlers);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        AppLogger.d(getClass().getName(), ("FCM: message received: " + message.getData()));
        // Identifies which notification type is received: CNS/INDIGO
        notificationType = "CNS";
        Map<String, String> map = message.getData();
        Bundle extrasData = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            extrasData.putString(entry.getKey(), entry.getValue());
            if ((entry.getKey() != null && entry.getKey().equalsIgnoreCase("iol"))
                    || (entry.getValue() != null && entry.getValue().equalsIgnoreCase("iol")))
                notificationType = "INDIGO";
        }

        KibanaAppNotification kibanaAppNotification = KibanaAppNotification.getInstance();
        kibanaAppNotification.setMessage(message.getData().toString());
        kibanaAppNotification.setType(notificationType);

        // Every handler is called for every message, whatever its type, and receives the
        // application context rather than the service.
        for (GcmMessageHandler messageHandler : MESSAGE_HANDLERS) {
            messageHandler.handleMessage(this.getApplicationContext(), extrasData);
        }
    }
}
