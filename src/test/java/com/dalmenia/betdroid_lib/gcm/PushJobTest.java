/*
 * Covers two push flows. A data message handed straight to AppGcmListenerService.onMessageReceived
 * must produce one notification whose title comes from the Title field and whose tap opens the
 * home activity with a bet result payload. Then Utility.checkAndRequestNotificationPermission asks
 * for POST_NOTIFICATIONS until it is granted, after which PosManager, pointed at a fresh POS
 * server, logs in and registers the device's push token.
 */
package com.dalmenia.betdroid_lib.gcm;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.util.Utility;
import com.dalmenia.stubs.posapi.PosApiStandIn;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** A push message handed to the app's messaging service runs through its handlers to a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class PushJobTest {

    @Test
    public void betResultPushBecomesANotificationThatOpensHome() {
        // create runs the service's onCreate, so it is set up as the system would set it up before
        // delivering a message.
        AppGcmListenerService service = Robolectric.buildService(AppGcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Title", "Bet settled").addData("Message", "Your bet has won")
                .addData("b", "{\"betNumber\":\"42\"}").addData("url", "42").build());

        NotificationManager manager = (NotificationManager) BetdroidApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification shows that the message was posted once and not by two handlers.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Bet settled", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The shadow gives back the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppHelper.getInstance().getHomeActivityClass().getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("betresult_payload_key"));
    }

    /** The opt-in asks for the notification permission, then the device is registered for pushes with POS. */
    @Test
    public void pushOptInAsksForThePermissionThenRegistersTheDevice() throws Exception {
        Context app = BetdroidApplication.instance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before the grant the call returns false and records a request for the notification
        // permission.
        assertFalse(Utility.checkAndRequestNotificationPermission(activity, true));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(BetdroidApplication.instance()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // After the grant on the application the same check returns true.
        assertTrue(Utility.checkAndRequestNotificationPermission(activity, false));

        AppStartTest.awaitConfig();
        // Port 0 picks a free port; try-with-resources closes the server even when an assert
        // fails.
        try (PosApiStandIn pos = PosApiStandIn.start(0, 60_000)) {
            PosManager.instance().configure(app, new PosImpl(new PosUrls(pos.baseUrl(), pos.baseUrl(), "test-partner"), "test-agent"));
            LoginResponse login = PosManager.instance().login("carol", "carol-pass-3", null);
            // A separate PosSession holds the tokens, so registration uses them without touching
            // the global Session.
            PosSession session = new PosSession();
            session.updateTokens(login.getSessionToken(), login.getUserToken());
            // The ANDROID_ID is set before registering, so the device has an id when it registers.
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
            assertTrue(PosManager.instance().registerForPushNotifications(session, "fcm-token-1"));
        }
    }
}
