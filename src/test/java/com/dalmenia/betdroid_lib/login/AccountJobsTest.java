/*
 * Robolectric tests of log in, log out, token refresh and the KYC prompt against the POS server
 * that PosApiStandIn.start opens for each test. setUp points PosManager at that server through a
 * new PosImpl and resets Session to unauthorized and empty, so every test starts logged out;
 * tearDown closes the server. logIn stores the session tokens by hand, as Authorize.startLogin
 * does. assertSessionRefused expects a balance call with the current session to fail with a
 * DataRefreshException caused by NotLoggedInException. The KYC test uses no server: it builds a
 * screen whose intent carries the kyc_bundle.
 */
package com.dalmenia.betdroid_lib.login;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;


import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.environments.PosUrls;
import com.dalmenia.betdroid_lib.exceptions.DataRefreshException;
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


/** Native log in and log out / token refresh, through PosManager, PosImpl and Authorize against the POS stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class AccountJobsTest {

    /**
     * A new server for each test, closed in tearDown.
     */
    private PosApiStandIn pos;

    @Before
    public void setUp() throws Exception {
        AppStartTest.awaitConfig();
        pos = PosApiStandIn.start(0, 2000);
        // Both base URLs point at the same server, so every PosImpl request reaches it.
        PosManager.instance().configure(BetdroidApplication.instance(),
                new PosImpl(new PosUrls(pos.baseUrl(), pos.baseUrl(), "test-partner"), "test-agent"));
        // Marking the session unauthorized and clearing it removes tokens left by an earlier test
        // in the same process.
        Session.instance().setAuthorized(false);
        Session.instance().clear();
    }

    @After
    public void tearDown() {
        pos.close();
    }

    /** PosManager's log in, and the session tokens stored as Authorize.startLogin stores them. */
    private LoginResponse logIn(String user, String password) {
        LoginResponse login = PosManager.instance().login(user, password, null);
        // The tokens are stored even when the login failed, but the session counts as authorized
        // only when the response has no error.
        Session.instance().updateTokens(login.getSessionToken(), login.getUserToken());
        Session.instance().setAuthorized(!login.hasError());
        return login;
    }

    @Test
    public void logInWithGoodCredentialsOpensSessionWithBalance_thenLogOutEndsIt() throws Exception {
        assertFalse(logIn("alice", "alice-pass-1").hasError());
        assertTrue(PosManager.instance().isLoggedIn());
        assertEquals(250.0, PosManager.instance().getBalance().getAmount(), 0.001);

        // A copy of the POS session taken before logout, so its ended tokens can be put back and
        // tried afterwards.
        PosSession before = new PosSession(Session.instance().getPosSession());
        Authorize.instance().logout(BetdroidApplication.instance(), true);
        assertFalse(PosManager.instance().isLoggedIn());
        assertNull(BetdroidApplication.instance().getUserData());
        // A 500 ms wait and a main-looper run let work the logout left pending finish before the
        // old session is restored.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        Session.instance().setPosSession(before);   // the old tokens no longer open the account
        assertSessionRefused();
    }

    @Test
    public void logInWithWrongPasswordGivesThePosErrorTheLoginScreenMapsAndNoSession() {
        LoginResponse login = logIn("alice", "wrong");
        assertTrue(login.hasError());
        // The status and error codes are the server's, passed through unchanged in the login
        // response.
        assertEquals(403, login.getResponseError().statusCode);
        assertEquals(600, login.getResponseError().errorCode);
        assertFalse(PosManager.instance().isLoggedIn());
    }

    @Test
    public void expiredTokenIsRefreshedOnceThenTheSessionIsDropped() throws Exception {
        logIn("bob", "bob-pass-2");
        // The refresh must replace the session token's value; the balance call that follows shows
        // the new token is accepted.
        String first = Session.instance().getPosSession().getSessionToken().getValue();
        PosManager.instance().refreshSessionToken();
        assertNotEquals(first, Session.instance().getPosSession().getSessionToken().getValue());
        assertEquals(15.5, PosManager.instance().getBalance().getAmount(), 0.001);
        // 2100 ms is longer than the 2000 passed to PosApiStandIn.start in setUp.
        Thread.sleep(2100);
        assertFalse(PosManager.instance().isSessionTokensValid());
        assertSessionRefused();
    }

    /** After log in, the KYC prompt (Authorize's kyc_bundle) names the days left to verify, or says they are over. */
    @Test
    public void kycPromptAfterLogInTellsTheDaysLeftToVerify() {
        // Five days left gives the grace-period text with the count; zero gives the expired text
        // instead.
        assertEquals("KYC unverified within grace period: 5", kycPromptText(5));
        assertEquals("KYC unverified within expired period", kycPromptText(0));
    }

    private static String kycPromptText(int daysLeft) {
        Bundle kyc = new Bundle();
        kyc.putInt("kyc_data_id", daysLeft);
        // The days left travel in the screen's intent, as kyc_data_id inside the kyc_bundle extra,
        // which KYCDialogAction reads from the screen.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, new Intent().putExtra("kyc_bundle", kyc)).setup().get();
        new AuthorizePostLoginManager.KYCDialogAction(screen).run();
        // The prompt is shown through a fragment transaction; running the main looper commits it,
        // so findFragmentByTag finds it under "kyc_dialog".
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("kyc_dialog");
        return ((TextView) prompt.requireView().findViewById(R.id.kyc_text)).getText().toString();
    }

    /** A call with a dropped session: the app's NotLoggedInException (inside its data-refresh error). */
    private static void assertSessionRefused() {
        // A DataRefreshException with any other cause fails the assertTrue; an exception of
        // another type escapes and fails the test.
        try {
            PosManager.instance().getBalance();
            throw new AssertionError("dropped session still works");
        } catch (DataRefreshException e) {
            assertTrue(e.getCause() instanceof NotLoggedInException);
        }
    }
}
