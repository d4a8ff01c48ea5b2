/*
 * Passes two registration events to RegistrationHandler on a home built without setup. Only
 * POST_REGISTRATION records the registration, and it also turns off the fingerprint login that was
 * switched on beforehand.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.stubs.posapi.PosApiStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The web page registers the account; the app marks the registration and turns fast login off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class RegistrationHandlerTest {

    @Test
    public void postRegistrationIsRecorded() throws Exception {
        try (PosApiStandIn pos = WebLoginTest.startPos()) {
            WebHome home = Robolectric.buildActivity(WebHome.class).get();
            // Switched on first, so the final check shows the handler turned it off.
            Prefs.setFingerprintLogin(home, true);
            RegistrationHandler handler = new RegistrationHandler(home);

            handler.messageFromWeb(new JSONObject("{\"eventName\":\"Registration_Screen_Active\"}"));
            // The screen-active event alone does not record a registration.
            assertNotEquals("isRegistration", Prefs.isRegistrationDone());

            handler.messageFromWeb(new JSONObject("{\"eventName\":\"POST_REGISTRATION\"}"));
            // After POST_REGISTRATION, isRegistrationDone returns the string "isRegistration".
            assertEquals("isRegistration", Prefs.isRegistrationDone());
            assertFalse(Prefs.isFingerprintLogin(home));
        }
    }
}
