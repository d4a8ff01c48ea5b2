/*
 * Subscribes and then unsubscribes a match alert through LiveAlertSubscriptionTask and reads the
 * result back through LiveAlertsManager. LiveAlerts turns the feature on in the config; setUp
 * waits for it, logs in, installs the session in Session and empties the manager so no alert from
 * an earlier test remains. run executes the task and idles the main looper until its listener
 * reports.
 */
package com.dalmenia.betdroid_lib.live_alerts;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmenia.betdroid_lib.login.LoginResponse;
import com.dalmenia.betdroid_lib.login.PosSession;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.betdroid_lib.pos.PosManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Subscribing to a match alert reaches the POS stand-in, and the alert then shows as on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveAlertSubscriptionTaskTest.LiveAlerts.class)
public class LiveAlertSubscriptionTaskTest {
    /**
     * Kept from setUp because getAuthorizeData needs the login response.
     */
    private LoginResponse login;
    private final PosSession session = new PosSession();

    /** The config turns live alerts on. */
    public static class LiveAlerts extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWFeatures", "enableLiveAlerts", true);
        }
    }

    @Before
    public void setUp() throws Exception {
        AppStartTest.awaitConfig();
        login = PosManager.instance().login("alice", "alice-pass-1", null);
        session.updateTokens(login.getSessionToken(), login.getUserToken());
        Session.instance().setPosSession(session);
        // The manager is a single instance, so it is emptied before each test.
        LiveAlertsManager.instance().clear();
    }

    private Boolean run(LiveAlertSubscriptionParams params) throws InterruptedException {
        // Stays null until the listener reports, so a timeout is told apart from a reported
        // failure.
        AtomicReference<Boolean> done = new AtomicReference<>();
        LiveAlertSubscriptionTask task = new LiveAlertSubscriptionTask();
        task.setSubscriptionListener(new LiveAlertSubscriptionTask.OnSubscriptionListener() {
            @Override public void onPreSubscription() { }
            @Override public void onPostSubscription(Boolean success) { done.set(success); }
        });
        task.execute(Collections.singletonList(params));
        // Up to 250 rounds of 20 ms, 5 seconds, idling the main looper so the listener's callback
        // can run; on timeout null is returned, and assertTrue on a null Boolean throws
        // NullPointerException when it unboxes.
        for (int i = 0; i < 250 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.get();
    }

    @Test
    public void subscribedEventShowsOnUntilUnsubscribed() throws Exception {
        List<Integer> goals = Arrays.asList(1, 2);
        // The same ids are used below to check the alert and to unsubscribe it.
        assertTrue(run(new LiveAlertSubscriptionParams(4L, LiveAlertSubscriptionParams.SubscriptionAction.subscription, 102L, 5001L, goals)));

        // the post-login data the app hands the alerts manager at log-in brings them, live alerts being on
        List<LiveAlertSubscriptionParams> stored = PosManager.instance().getAuthorizeData(login, session).getLiveAlertSubscriptionData();
        // The subscription comes back in the post-login data, which is how the app gets it at
        // log-in.
        assertEquals(1, stored.size());
        LiveAlertsManager.instance().updateLiveAlerts(stored);
        assertTrue(LiveAlertsManager.instance().isEventSubscribed(102L, null, 5001L, null));

        assertTrue(run(new LiveAlertSubscriptionParams(4L, LiveAlertSubscriptionParams.SubscriptionAction.unsubscription, 102L, 5001L, goals)));
        // After unsubscribing, the list is fetched again, so the manager is updated from the
        // server rather than cleared locally.
        LiveAlertsManager.instance().updateLiveAlerts(PosManager.instance().getLiveAlertListSubscriptions());
        assertFalse(LiveAlertsManager.instance().isEventSubscribed(102L, null, 5001L, null));
    }
}
