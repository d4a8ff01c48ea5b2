package com.dalmenia.betdroid_lib.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.login.AccountJobsTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J22: a push message handed to the app's messaging service runs through its handlers to a notification that opens the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountJobsTest.App.class)
public class PushJobTest {

    @Test
    public void betResultPushBecomesANotificationThatOpensHome() {
        AppGcmListenerService service = Robolectric.buildService(AppGcmListenerService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Title", "Bet settled").addData("Message", "Your bet has won")
                .addData("b", "{\"betNumber\":\"42\"}").addData("url", "42").build());

        NotificationManager manager = (NotificationManager) BetdroidApplication.instance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Bet settled", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppHelper.getInstance().getHomeActivityClass().getName(), open.getComponent().getClassName());
        assertNotNull(open.getStringExtra("betresult_payload_key"));
    }
}
