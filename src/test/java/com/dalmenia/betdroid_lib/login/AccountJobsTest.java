package com.dalmenia.betdroid_lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.pos.NotLoggedInException;
import com.dalmenia.betdroid_lib.pos.PosImpl;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.stubs.posapi.PosApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** J5 native log in and J8 log out / token refresh, through Authorize and PosManager against the POS stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AccountJobsTest.App.class)
public class AccountJobsTest {

    /** The app as tests start it (kboot's StandInApplication): config from the config stand-in, then the app's own start. */
    public static class App extends StandInApplication {
    }

    /** Waits until the app has its config and content parts (the start-up loads them in the background). */
    public static void awaitAppConfigured() throws InterruptedException {
        for (int i = 0; i < 1500 && BetdroidApplication.instance().getSettingsManager() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("app configured", BetdroidApplication.instance().getSettingsManager());
    }

    private PosApiStandIn pos;

    @Before
    public void setUp() throws Exception {
        awaitAppConfigured();
        pos = PosApiStandIn.start(0, 2000);
        PosManager.instance().configure(BetdroidApplication.instance(),
                new PosImpl(new PosUrls(pos.baseUrl(), pos.baseUrl(), "test-partner"), "test-agent"));
        Session.instance().setAuthorized(false);
        Session.instance().clear();
    }

    @After
    public void tearDown() {
        pos.close();
    }

    private FragmentActivity logIn(String user, String password) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicBoolean finished = new AtomicBoolean();
        Authorize.instance().startLogin(activity, user, password, null, false, false, new Authorize.LoginProcedureListener() {
            public void onPreExecute() { }
            public void onProcessLoginFinished() { finished.set(true); }
            public void onFailedToLogin(int statusCode, int errorId) { }
        });
        for (int i = 0; i < 500 && !finished.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("login task finished", finished.get());
        return activity;
    }

    @Test
    public void logInWithGoodCredentialsOpensSessionWithBalance_thenLogOutEndsIt() throws Exception {
        logIn("alice", "alice-pass-1");
        assertTrue(PosManager.instance().isLoggedIn());
        assertEquals(250.0, BetdroidApplication.instance().getUserData().getBalance().getAmount(), 0.001);
        assertEquals(250.0, PosManager.instance().getBalance().getAmount(), 0.001);

        PosSession before = new PosSession(Session.instance().getPosSession());
        Authorize.instance().logout(BetdroidApplication.instance(), true);
        assertFalse(PosManager.instance().isLoggedIn());
        assertNull(BetdroidApplication.instance().getUserData());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Session.instance().setPosSession(before);   // the old tokens no longer open the account
        try {
            PosManager.instance().getBalance();
            throw new AssertionError("logged-out session still works");
        } catch (NotLoggedInException expected) {
        }
    }

    @Test
    public void logInWithWrongPasswordGivesTheAppsErrorAndNoSession() throws Exception {
        FragmentActivity activity = logIn("alice", "wrong");
        assertFalse(PosManager.instance().isLoggedIn());
        assertEquals(activity.getIntent().getExtras().keySet() + " " + activity.getIntent().getStringExtra("error_message"),
                600, activity.getIntent().getIntExtra("error_id", 0));
        assertNotNull(activity.getIntent().getStringExtra("error_message"));
    }

    @Test
    public void expiredTokenIsRefreshedOnceThenTheSessionIsDropped() throws Exception {
        logIn("bob", "bob-pass-2");
        String first = Session.instance().getPosSession().getSessionToken().getValue();
        PosManager.instance().refreshSessionToken();
        assertNotEquals(first, Session.instance().getPosSession().getSessionToken().getValue());
        assertEquals(15.5, PosManager.instance().getBalance().getAmount(), 0.001);
        Thread.sleep(2100);
        assertFalse(PosManager.instance().isSessionTokensValid());
        try {
            PosManager.instance().getBalance();
            throw new AssertionError("expired session still works");
        } catch (NotLoggedInException expected) {
        }
    }
}
