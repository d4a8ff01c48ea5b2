/*
 * Covers the web login bridge: a real HTTP login against a PosApiStandIn yields the tokens, and
 * POST_LOGIN messages built from them are fed straight to InterceptorLoginHandler, then LOGOUT to
 * LogoutHandler. The static helpers startPos, webLogin and postLogin are also used by the other
 * handler tests, and whoever calls startPos must close the server it returns. Results are read
 * from process-wide state: the static login flag, the Session singleton, the application's user
 * data and its geolocation manager. The @After hook runs after each test to tear that shared state
 * down.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.login.Session;
import com.dalmenia.stubs.posapi.PosApiStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import geolocation.GeoLocationManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The web page logs in; its bridge messages store the session and start the geolocation check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class WebLoginTest {
    /**
     * Each test must assign this through startPos before anything else, because stop() closes it
     * unconditionally.
     */
    private PosApiStandIn pos;

    /** Logs in at the POS stand-in as the web page does; answers the login reply. */
    public static JsonObject webLogin(PosApiStandIn pos, String user, String password) throws Exception {
        // The login path sits on the server's base URL; the JSON reply must carry ssoToken,
        // sessionToken and userToken, which postLogin reads.
        HttpURLConnection c = (HttpURLConnection) new URL(pos.baseUrl() + "/V3/Authentication.svc/Login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The body is assembled by concatenation with no escaping, so the user name and
            // password must contain no quote or backslash.
            out.write(("{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and throws on an HTTP error status, so a refused login
        // fails the test right here instead of returning a reply.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The page's POST_LOGIN message for alice after the login reply. */
    public static JSONObject postLogin(JsonObject login) throws Exception {
        // The profile fields are fixed; only the three tokens come from the reply, and the
        // accountId string "1001" is what the first test later finds as the numeric account id.
        JSONObject params = new JSONObject().put("userName", "alice").put("email", "alice@example.org")
                .put("nameIdentifier", "alice").put("accountId", "1001").put("accountBalance", "250.0")
                .put("accountCurrency", "EUR").put("countryCode", "GB").put("screenName", "AliceA")
                .put("ssoToken", login.get("ssoToken").getAsString())
                .put("sessionToken", login.get("sessionToken").getAsString())
                .put("userToken", login.get("userToken").getAsString()).put("workflowType", 0);
        // Same shape the page sends: an eventName plus a parameters object.
        return new JSONObject().put("eventName", "POST_LOGIN").put("parameters", params);
    }

    /**
     * A stand-in POS API the app's services config points at, once the app has loaded its own config at start; its
     * config turns the location check on.
     */
    public static PosApiStandIn startPos() throws Exception {
        // The app must have finished loading its own start-up config before this server's config
        // is merged in on top of it.
        AppStartTest.awaitConfig();
        PosApiStandIn pos = PosApiStandIn.start(0, 60_000);
        // Set before the app re-reads its config, so the location check is already on when
        // POST_LOGIN is handled.
        pos.setConfigValue("SW:1", "SWFeatures", "enableVelvetec", true);
        // Builds the config URL on this server, loads that file and merges it into AppConfig,
        // which is how the app's services config comes to point at the server.
        AppConfig.instance().updateConfigs(DynaconConfigLoadTask.loadConfigFile(DynaconConfigLoadTask.buildConfigUrl(pos.baseUrl())));
        return pos;
    }

    @After
    public void stop() {
        pos.close();
        // The app's location checks would retry against the closed stand-in during later tests.
        if (BetdroidApplication.instance().getGeoLocationManager() != null) {
            BetdroidApplication.instance().getGeoLocationManager().stop();
        }
    }

    @Test
    public void postLoginStoresSessionAndStartsGeolocation() throws Exception {
        pos = startPos();
        // The handler's home is only created, not set up, which is enough for the handler to be
        // built.
        InterceptorLoginHandler handler = new InterceptorLoginHandler(Robolectric.buildActivity(WebHome.class).get());
        JsonObject login = webLogin(pos, "alice", "alice-pass-1");

        // PRE_LOGIN carries the credentials first, in the same order the page sends the two
        // messages.
        handler.messageFromWeb(new JSONObject("{\"eventName\":\"PRE_LOGIN\",\"parameters\":{\"userName\":\"alice\",\"password\":\"alice-pass-1\"}}"));
        handler.messageFromWeb(postLogin(login));

        // isLoggedIn is a static flag, so its value stays shared by every test run in the same
        // JVM.
        assertTrue(InterceptorLoginHandler.isLoggedIn);
        assertEquals(login.get("sessionToken").getAsString(), Session.instance().getPosSession().getPosTokens().getSessionToken());
        // The number 1001 is postLogin's accountId string after the app has parsed it.
        assertEquals(1001, BetdroidApplication.instance().getUserData().getAccountId());
        assertTrue(BetdroidApplication.instance().getGeoLocationManager() != null);

        // logging in again replaces the location check: the old one stops
        GeoLocationManager first = BetdroidApplication.instance().getGeoLocationManager();
        // A second HTTP login yields fresh tokens for the second POST_LOGIN.
        handler.messageFromWeb(postLogin(webLogin(pos, "alice", "alice-pass-1")));
        // The earlier manager's private stopped field, read by reflection, shows it was stopped
        // when the second login replaced it.
        assertTrue(ReflectionHelpers.<Boolean>getField(first, "stopped"));
    }

    @Test
    public void webLogoutEndsTheSession() throws Exception {
        pos = startPos();
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        new InterceptorLoginHandler(home).messageFromWeb(postLogin(webLogin(pos, "alice", "alice-pass-1")));
        // The session only counts as valid once POST_LOGIN has stored the tokens.
        assertTrue(Session.instance().isValid());

        // The logout handler is built on the same home as the login handler; its LOGOUT message
        // carries an empty parameters object.
        new LogoutHandler(home).messageFromWeb(new JSONObject("{\"eventName\":\"LOGOUT\",\"parameters\":{}}"));

        assertFalse(Session.instance().isValid());
    }
}
