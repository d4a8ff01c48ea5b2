/*
 * Checks that StateSwitcherHandler, given a Location bridge message directly, stores the state
 * code and name in Prefs without any toast, and that the same message a second time only shows a
 * toast saying the app is already in that state.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.stubs.posapi.PosApiStandIn;
import com.norvomex.bwinwebviewengine.BWinWebView;

import app.webview.WebContainer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The web page's "Location" message switches the app to another US state, once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class StateSwitcherHandlerTest {

    @Test
    public void locationMessageSwitchesStateOnce() throws Exception {
        // startPos waits for the app config and points the services config at a new PosApiStandIn;
        // try-with-resources closes it even when an assertion fails.
        try (PosApiStandIn pos = WebLoginTest.startPos()) {
            BetdroidApplication app = BetdroidApplication.instance();
            WebHome home = Robolectric.buildActivity(WebHome.class).get();
            StateSwitcherHandler handler = new StateSwitcherHandler(home, new WebContainer(app, new BWinWebView(app)));
            JSONObject location = new JSONObject("{\"eventName\":\"Location\",\"parameters\":{\"stateCode\":\"NJ\",\"state\":\"New Jersey\"}}");

            handler.messageFromWeb(location);
            assertEquals("NJ", Prefs.getLastStateCode(app));
            assertEquals("New Jersey", Prefs.getLastStateName(app));
            // The first switch must be silent: zero toasts here means the only toast checked below
            // comes from the repeated message.
            assertEquals(0, ShadowToast.shownToastCount());

            handler.messageFromWeb(location);
            assertEquals("You are already in same state", ShadowToast.getTextOfLatestToast());
        }
    }
}
