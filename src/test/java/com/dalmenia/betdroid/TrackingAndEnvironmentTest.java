/*
 * Robolectric tests that check two things: a web betting event reaches the player-metrics tracker,
 * and the developer environment switcher changes which POS API URL the app uses. The Tracked
 * application starts a loopback HTTP server before the app starts and queues each request body in
 * the shared metrics queue. The Developer application gives the device an ANDROID_ID and sets a
 * POS API URL that differs from the config host only in its loopback host name. Every test first
 * waits for the start-up config load. restore stops the server and clears the process-wide
 * environment statics.
 */
package com.dalmenia.betdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.environments.EnviromentActivity;
import com.dalmenia.betdroid_lib.environments.EnvironmentManager;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigData;
import com.dalmenia.betdroid_lib.environments.config.EnvironmentConfigManager;
import com.dalmenia.betdroid_lib.initialize.loadtask.DynaconConfigLoadTask;
import com.dalmenia.betdroid_lib.ui.activity.CountryChangeAlertActivity;
import com.dalmenia.betdroid_lib.util.EnvironmentSwitcherPageHelper;
import com.dalmenia.betdroid_lib.util.SystemHelper;
import com.dalmenia.betdroid_lib.wrapper_handler.TrackingEventHandler;
import com.dalmenia.betdroid_lib.wrapper_handler.WebHome;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Analytics (a web tracking event to the player-metrics tracker) and the developer environment switcher. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class TrackingAndEnvironmentTest {

    /** What reaches the player-metrics endpoint of the config (the request bodies). */
    private static final BlockingQueue<String> metrics = new LinkedBlockingQueue<>();
    /**
     * Assigned only when a Tracked application starts; restore stops it after each test.
     */
    private static HttpServer endpoint;

    /** The config turns the internal player-metrics tracker on, at a loopback endpoint that keeps what it is sent. */
    public static class Tracked extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            try {
                // Binds to the loopback address on port 0, so the system picks a free port; a
                // backlog of 0 means the system default.
                endpoint = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                endpoint.createContext("/", exchange -> {
                    // The context path "/" catches any request path; each request adds one UTF-8
                    // body to the queue.
                    metrics.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                    // A length of -1 sends 204 with no response body.
                    exchange.sendResponseHeaders(204, -1);
                    exchange.close();
                });
                endpoint.start();
                // The URL is built from the bound address and port, and it is set before the app
                // starts so the start-up config load picks it up.
                posApi.setConfigValue("SW:1", "SWTrackers", "internalOlUrl",
                        "http://" + endpoint.getAddress().getHostString() + ":" + endpoint.getAddress().getPort() + "/events");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Turns on the internal tracker whose URL was set above; if the server could not
            // start, the exception above stops this line from running.
            posApi.setConfigValue("SW:1", "SWTrackers", "tracker", "{\"internalOtherLevelsEnabled\":true}");
        }
    }

    /** A device with an ANDROID_ID; the config's POS API URL names the stand-in under its other loopback name. */
    public static class Developer extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            // A new process has no switcher helper yet (it keeps the application context it was first made with).
            ReflectionHelpers.setStaticField(EnvironmentSwitcherPageHelper.class, "instance", null);
            // A fixed ANDROID_ID gives SystemHelper.getAndroidId a value that the whitelist entry
            // in the test can match.
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c9a01d4e7b386");
            // posApiUrl is a JSON array holding one URL.
            posApi.setConfigValue("SW:1", "SWServices", "posApiUrl", "[\"" + otherLoopbackName(posApi.baseUrl()) + "\"]");
        }
    }

    static String otherLoopbackName(String url) {
        URI uri = URI.create(url);
        return "http://" + ("localhost".equals(uri.getHost()) ? "127.0.0.1" : "localhost") + ":" + uri.getPort();
    }

    /**
     * Runs after every test, so the next test's application starts without the environment chosen
     * here.
     */
    @After
    public void restore() {
        if (endpoint != null) {
            endpoint.stop(0);
        }
        // The next process reads its environment afresh (the app keeps it process-wide).
        ReflectionHelpers.setStaticField(EnvironmentManager.class, "mCurrentConfig", null);
        ReflectionHelpers.setStaticField(EnvironmentConfigManager.class, "mConfigData", null);
    }

    @Test
    @Config(application = Tracked.class)
    public void webBetSlipEventReachesThePlayerMetricsTracker() throws Exception {
        // Waits so that the config, with the tracker URL, is loaded before the event is sent.
        AppStartTest.awaitConfig();
        // The activity is built but never created; it only gives the handler a context. The nested
        // eventName is the match name, and the outer eventName is the event type.
        new TrackingEventHandler(Robolectric.buildActivity(WebHome.class).get()).messageFromWeb(new JSONObject(
                "{\"eventName\":\"BetSlip\",\"parameters\":{\"eventName\":\"Arsenal - Chelsea\",\"eventId\":7001,\"resultName\":\"Arsenal\",\"sportId\":4}}"));
        JSONObject event;
        // Skips any other events the tracker sends until it finds BET_SLIP; each poll waits at
        // most 10 seconds.
        do {
            event = new JSONObject(metrics.poll(10, TimeUnit.SECONDS));
        } while (!"BET_SLIP".equals(event.getString("event")));
        assertEquals("Arsenal - Chelsea", event.getString("sportsBetSlipEventName"));
        // The numeric eventId 7001 arrives as a string field.
        assertEquals("7001", event.getString("sportsBetSlipEventId"));
    }

    @Test
    @Config(application = Developer.class)
    public void whitelistedDeviceSwitchesTheEnvironmentAndItsUrls() throws Exception {
        AppStartTest.awaitConfig();
        BetdroidApplication app = BetdroidApplication.instance();
        String configHost = Prefs.getLastAvailableConfigHost(app);
        // Before any switch, the account URL comes from the host the config was last loaded from.
        assertEquals(configHost, EnvironmentManager.getPosUrls(app).base_url_account);

        // The stand-in's config whitelists this device (its IP as the app finds it and its ANDROID_ID); the app loads it.
        BlockingQueue<String> ip = new LinkedBlockingQueue<>();
        // The IP is delivered through a callback on the main looper, so the looper is idled until
        // it arrives.
        EnvironmentSwitcherPageHelper.getInstance(app).getLocalIpAddressSettingIcon(app, ip::add);
        while (ip.isEmpty()) {
            ShadowLooper.idleMainLooper();
        }
        JSONObject device = new JSONObject().put("ipAddress", ip.take()).put("secureId", SystemHelper.getAndroidId(app));
        StandInApplication.posApi.setConfigValue("SW:1", "SWGeneral", "enableSettingsIconIPSecureID",
                new JSONObject().put("displaySettingsIcon", true).put("deviceDetails", new JSONArray().put(device)).toString());
        // Reloads the config from the same host, so the whitelist takes effect in this process.
        AppConfig.instance().updateConfigs(DynaconConfigLoadTask.loadConfigFile(DynaconConfigLoadTask.buildConfigUrl(configHost)));

        // The geo-block screen shows the switcher icon; a long press opens the switcher.
        View icon = Robolectric.buildActivity(CountryChangeAlertActivity.class).setup().get().findViewById(R.id.btn_envs);
        // Gives the icon up to 100 rounds of 20 ms, about two seconds, to become visible.
        for (int i = 0; i < 100 && icon.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performLongClick();
        // The long press starts the switcher through an intent that the application shadow
        // records.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(EnviromentActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<EnviromentActivity> switcher = Robolectric.buildActivity(EnviromentActivity.class, open).setup();
        @SuppressWarnings("unchecked")
        List<EnvironmentConfigData> envs = EnviromentActivity.getConfigs();
        // Selects the tab named qa; if no environment is named qa, no tab is selected.
        for (int i = 0; i < envs.size(); i++) {
            if ("qa".equals(envs.get(i).getName())) {
                switcher.get().setAndSelectTabPosition(i);
            }
        }
        // Pausing the switcher, as leaving it does, comes before the statics are cleared and the
        // environment is read back below.
        switcher.pause();

        // Applying ends the process (restartApp); the next process reads the chosen environment: a test
        // environment takes the POS API URL from the config instead of the config host.
        ReflectionHelpers.setStaticField(EnvironmentManager.class, "mCurrentConfig", null);
        ReflectionHelpers.setStaticField(EnvironmentConfigManager.class, "mConfigData", null);
        assertEquals("qa", EnvironmentManager.getCurrentEnvironmentConfig(app).getName());
        assertEquals(otherLoopbackName(StandInApplication.posApi.baseUrl()), EnvironmentManager.getPosUrls(app).base_url_account);
        assertNotEquals(configHost, EnvironmentManager.getPosUrls(app).base_url_account);
    }

    @Test
    public void customEnvironmentIsReadBackAsSavedWhenAValueHoldsAnAmpersand() throws Exception {
        AppStartTest.awaitConfig();
        BetdroidApplication app = BetdroidApplication.instance();
        // The custom environment is based on the first environment that loadAllConfigs returns.
        EnvironmentConfigData custom = EnvironmentConfigManager.loadAllConfigs(app).get(0).getCopy();
        // The query holds both "&" and "=", so the saved form must keep them inside a value.
        String url = "http://127.0.0.1:8080/pos?partner=1&lang=en";
        custom.putValue(custom.tags.POS.baseUrlAccount, url);
        EnvironmentConfigManager.saveCustomConfig(app, Collections.singletonList(custom));

        List<EnvironmentConfigData> saved = EnvironmentConfigManager.loadCustomConfigs(app);
        assertEquals(1, saved.size());
        assertEquals(custom.getName(), saved.get(0).getName());
        assertEquals(url, saved.get(0).getValue(saved.get(0).tags.POS.baseUrlAccount));
    }
}
