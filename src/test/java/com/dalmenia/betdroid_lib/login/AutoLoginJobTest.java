package com.dalmenia.betdroid_lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.widget.TextView;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.AppHelper;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.pos.PosManager;
import com.dalmenia.betdroid_lib.ui.animation.SlideDirection;
import com.dalmenia.betdroid_lib.ui.fragment.LoginFragment;
import com.dalmenia.betdroid_lib.util.Tuple;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Log in through the app's own entry (Authorize.startLogin with its listener) and auto-login: the credentials
 * the app keeps after such a login, used at the start (home started, background start-up done), and the SSO token it
 * keeps, used by Authorize's AutoLogin (LoginFragment.autoLogin). Both run on the app's home, started as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AutoLoginJobTest {

    private BetdroidApplication app;
    private HomeActivityCOM home;
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppStartTest.awaitConfig();
        app = BetdroidApplication.instance();
        DeviceKeyStore.install();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AutoLoginHelper.getInstance().registerListener(new AutoLoginHelper.Listener() {
            public void onAutologinStarted() { }
            public void onAutologinSuccess() { heard.add("success"); }
            public void onAutologinFail() { heard.add("fail"); }
            public void onFingerprintAuthenticationSuccess(Tuple.AB<String, String> credentials) { }
            public void onFingerprintAuthenticationFail() { }
            public void onFingerprintDialogResumed() { }
        });
    }

    /** Starts one of Authorize's login tasks and runs the main looper until its listener hears the end. */
    private static void runLogin(Consumer<Authorize.LoginProcedureListener> start) throws InterruptedException {
        List<String> done = new CopyOnWriteArrayList<>();
        start.accept(new Authorize.LoginProcedureListener() {
            public void onPreExecute() { }
            public void onProcessLoginFinished() { done.add("finished"); }
            public void onFailedToLogin(int statusCode, int errorId) { }
        });
        awaitNonEmpty(done);
    }

    private static void awaitNonEmpty(List<String> list) throws InterruptedException {
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertFalse("no answer", list.isEmpty());
    }

    /** The local session ends (a new start, or a lost session); the POS session stays. */
    private void dropLocalSession() {
        Session.instance().setAuthorized(false);
        Session.instance().clear();
        app.setUserData(null);
    }

    /** Keeps credentials as a login with "stay logged in" does (Authorize.startLogin sets them, its session saves them). */
    private static void keep(String user, String password) {
        AutoLoginHelper.getInstance().setUserCredentials(user, password, true, false);
        AutoLoginHelper.getInstance().saveUserCredentials();
    }

    @Test
    public void theStartAndASessionLossLogInWithKeptCredentials_badOnesGiveNoSession_aLoginKeepsThem() throws Exception {
        // With credentials kept, the start (background start-up done with no blocking dialog, the home created)
        // logs in with them.
        dropLocalSession();
        keep("bob", "bob-pass-2");
        home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        awaitNonEmpty(heard);
        assertTrue(app.getAutoLoginTrigger().isAutologinEventTriggered());
        assertEquals("success", heard.get(0));
        assertTrue(PosManager.instance().isLoggedIn());
        assertEquals(15.5, app.getUserData().getBalance().getAmount(), 0.001);

        // Session loss: the next resume of a screen logs in again with the kept credentials.
        heard.clear();
        Session.instance().expire();
        AppHelper.getInstance().onResumeActivity(home);
        awaitNonEmpty(heard);
        assertTrue(PosManager.instance().isLoggedIn());

        // Kept credentials the POS refuses: the next session loss gives no session, and the app forgets them;
        // the open login screen hears the failed login and drops the refused password.
        home.getHomeFManager().openLogin(SlideDirection.DOWN, false, false);
        ShadowLooper.idleMainLooper();
        TextView password = ((LoginFragment) home.getCurrentApplicationFragment()).getView().findViewById(R.id.login_password_value);
        heard.clear();
        keep("bob", "old-pass");
        Session.instance().expire();
        AppHelper.getInstance().onResumeActivity(home);
        awaitNonEmpty(heard);
        assertEquals("fail", heard.get(0));
        assertFalse(PosManager.instance().isLoggedIn());
        assertFalse(AutoLoginHelper.getInstance().hasCredentials());
        assertEquals("", password.getText().toString());

        // A login through the login screen's entry, with "stay logged in", opens a session and keeps the credentials.
        runLogin(l -> Authorize.instance().startLogin(home, "bob", "bob-pass-2", null, true, false, l));
        assertTrue(PosManager.instance().isLoggedIn());
        assertEquals(15.5, app.getUserData().getBalance().getAmount(), 0.001);
        assertTrue(AutoLoginHelper.getInstance().hasCredentials());
    }

    @Test
    public void autoLoginWithTheKeptSsoTokenOpensASession_anUnknownTokenNone() throws Exception {
        home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        runLogin(l -> Authorize.instance().startLogin(home, "carol", "carol-pass-3", null, false, false, l));
        String sso = Session.instance().getSsoTokenString();

        dropLocalSession();
        runLogin(l -> Authorize.instance().startAutoLogin(home, sso, l));
        assertTrue(PosManager.instance().isLoggedIn());
        assertEquals("USD", app.getUserData().getBalance().getCurrency());

        dropLocalSession();
        runLogin(l -> Authorize.instance().startAutoLogin(home, "x" + sso, l));
        assertFalse(PosManager.instance().isLoggedIn());
        assertNull(app.getUserData());
    }
}
