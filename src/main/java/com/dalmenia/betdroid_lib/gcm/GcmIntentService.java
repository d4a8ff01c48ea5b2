/*
 * Handles GCM registration results and incoming push messages. Registration outcomes become a
 * sticky REGISTRATION_FINISHED event, sent through the application's handler after a fixed delay;
 * failure also shows a toast. After a successful registration, a logged-in user's registration id
 * is also sent to the POS server. Each received message is passed to every handler in a fixed,
 * static list.
 */
package com.dalmenia.betdroid_lib.gcm;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.eventbus.GcmEvent;
import com.dalmenia.betdroid_lib.login.Authorize;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.google.android.gcm.GCMBaseIntentService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GcmIntentService extends GCMBaseIntentService {

    /**
     * Delay in milliseconds before each posted event or toast runs on the application's handler.
     */
    private static final int BROADCAST_NOTIFICATION_DELAY_MS = 500;

    /**
     * Built once when the class loads. The list cannot be modified, so every message goes to the
     * same three handlers in the order they were added.
     */
    private static final List<GcmMessageHandler> MESSAGE_HANDLERS = getRegisteredMessageHandlers();

    private static List<GcmMessageHandler> getRegisteredMessageHandlers() {
        List<GcmMessageHandler> messageHandlerLIst = new ArrayList<>();
        messageHandlerLIst.add(new LiveAlertsMessageHandler());
        messageHandlerLIst.add(new BetResultMessageHandler());
        messageHandlerLIst.add(new FreebetMessageHandler());
        return Collections.unmodifiableList(messageHandlerLIst);
    }

    public GcmIntentService() {
        // The sender id is read from the application singleton, so the application must be created
        // before this service is constructed.
        super(EnvironmentManager.getGcmSenderId(BetdroidApplication.instance().getApplicationContext()));
    }

    @Override
    protected void onError(final Context context, final String errorId) {
        // The event and toast are not run here but posted to the application's handler.
        final BetdroidApplication application = (BetdroidApplication) getApplication();
        application.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The false flag marks the registration as failed, as opposed to the true flag
                // sent from onRegistered.
                GcmEvent event = new GcmEvent(GcmEvent.EventType.REGISTRATION_FINISHED, false);
                application.getEventBus().sendEventSticky(event);
                String gcmErrorString = application.getString(R.string.gcm_registration_error_message);
                Toast.makeText(application.getBaseContext(), gcmErrorString, Toast.LENGTH_LONG).show();
            }
        }, BROADCAST_NOTIFICATION_DELAY_MS);
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        // Recoverable errors are reported exactly like fatal ones; returning false tells the GCM
        // base service not to retry.
        onError(context, errorId);
        return false;
    }

    @Override
    protected void onMessage(Context context, Intent intent) {
        // Only the GCM receive action is dispatched; other intents, and intents with no extras,
        // are ignored.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            if (intent.getExtras() != null) {
                // Every handler gets the same extras bundle; each one presumably decides for
                // itself whether the message concerns it.
                for (GcmMessageHandler messageHandler : MESSAGE_HANDLERS) {
                    messageHandler.handleMessage(context, intent.getExtras());
                }
            }
        }
    }

    @Override
    protected void onRegistered(Context context, final String registrationId) {
        final BetdroidApplication application = (BetdroidApplication) getApplication();
        application.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GcmEvent event = new GcmEvent(GcmEvent.EventType.REGISTRATION_FINISHED, true);
                application.getEventBus().sendEventSticky(event);
            }

        }, BROADCAST_NOTIFICATION_DELAY_MS);

        // The server is told about the id only when a user is logged in. Otherwise the id is used
        // only for the local success event.
        if(Authorize.instance().isLoggedIn()) {
            boolean registeredOnServer = PosManager.instance()
                    .registerForPushNotifications(Session.instance().getPosSession(), registrationId);
            // A failed server subscription does not undo the success event posted above; it only
            // adds an error toast.
            if(!registeredOnServer){
                notifyUserAboutFailRegistrationOnServer();
            }
        }
    }

    /**
     * Unregistration triggers no event or server call.
     */
    @Override
    protected void onUnregistered(Context context, String s) {

    }

    private void notifyUserAboutFailRegistrationOnServer() {
        final BetdroidApplication application = (BetdroidApplication) getApplication();
        application.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The string and toast context come from this service instance rather than the
                // application.
                String errorMessage = getString(R.string.push_notifications_pos_subscription_error);
                Toast.makeText(GcmIntentService.this.getBaseContext(), errorMessage, Toast.LENGTH_LONG).show();
            }
        }, BROADCAST_NOTIFICATION_DELAY_MS);
    }

}
