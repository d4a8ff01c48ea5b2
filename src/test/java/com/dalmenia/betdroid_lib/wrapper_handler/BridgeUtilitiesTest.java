package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.envdialogs.DialogsLauncherActivity;
import com.norvomex.bwinwebviewengine.BWinWebView;

import app.webview.WebContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The page's bridge messages (through WebContainer's own entry) reach the home's handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BridgeUtilitiesTest.SharingAndMaps.class)
public class BridgeUtilitiesTest {

    /** The config turns on sharing a bet and opening maps at a location (geo: URIs). */
    public static class SharingAndMaps extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWFeatures", "enableShareMyBet", true);
            posApi.setConfigValue("SW:1", "SWFeatures", "openMaps", "{\"enable\":true,\"map\":{\"location\":true,\"uri\":\"geo:\"}}");
        }
    }

    private WebContainer.NativeBridge page;

    @Test
    public void shareMyBetAndOpenMapsStartTheirIntents() throws Exception {
        AppStartTest.awaitConfig();
        // the app's one concrete HomeActivityWrapper; its onCreate needs the whole start (kboot)
        DialogsLauncherActivity home = Robolectric.buildActivity(DialogsLauncherActivity.class).get();
        // a fresh handler, as in a new process (one from an earlier test in this JVM is still held)
        org.robolectric.util.ReflectionHelpers.setStaticField(ShareIntentHandler.class, "instance", null);
        BWinWebView webView = new BWinWebView(home);
        WebContainer container = new WebContainer(home, webView);
        // registered as HomeActivityWrapper.createWebView registers them
        container.addHandler(ShareIntentHandler.getInstance(home), true);
        container.addHandler(new OpenMapsHandler(home), false);
        page = (WebContainer.NativeBridge) shadowOf(webView).getJavascriptInterface("JsNativeBridge");

        fromPage("{\"eventName\":\"ShareMyBet\",\"parameters\":{\"title\":\"Share\",\"text\":\"My bet\",\"url\":\"http://127.0.0.1/b/7\"}}");

        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("My bet\nhttp://127.0.0.1/b/7", send.getStringExtra(Intent.EXTRA_TEXT));

        fromPage("{\"eventName\":\"OPEN_MAPS\",\"parameters\":{\"latitude\":51.5,\"longitude\":-0.25,\"name\":\"Shop\"}}");

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("geo:51.5,-0.25?q=51.500000%2C-0.250000(Shop%20)", view.getDataString());
    }

    @Test
    public void shareMyBetAfterTheHomeIsRecreatedOpensTheChooserFromTheNewHome() throws Exception {
        AppStartTest.awaitConfig();
        // the home as first built registers the handler; rotated, the home is built anew and registers it again
        ShareIntentHandler.getInstance(Robolectric.buildActivity(DialogsLauncherActivity.class).get());
        DialogsLauncherActivity home = Robolectric.buildActivity(DialogsLauncherActivity.class).get();
        BWinWebView webView = new BWinWebView(home);
        new WebContainer(home, webView).addHandler(ShareIntentHandler.getInstance(home), true);
        page = (WebContainer.NativeBridge) shadowOf(webView).getJavascriptInterface("JsNativeBridge");

        fromPage("{\"eventName\":\"ShareMyBet\",\"parameters\":{\"title\":\"Share\",\"text\":\"My bet\",\"url\":\"http://127.0.0.1/b/7\"}}");

        // the started intents are kept process-wide, so the activity's own flag tells which home started the chooser
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        assertTrue(ReflectionHelpers.<Boolean>getField(home, "mStartedActivity"));
    }

    private void fromPage(String message) {
        page.sendMessageToNative(message);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
