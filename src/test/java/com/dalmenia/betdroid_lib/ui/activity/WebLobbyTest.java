package com.dalmenia.betdroid_lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.pos.Userdata;

import app.webview.WebContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J4: the web shell loads the lobby URL of the stand-in's config and the page's bridge messages reach the app's handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class WebLobbyTest {

    /** Runs the main looper until the app has taken the remote config (loaded on a background thread). */
    static void awaitConfig() throws InterruptedException {
        for (int i = 0; i < 200 && BetdroidApplication.instance().getCasinoController() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheLobbyAndTheBalanceMessageReachesTheApp() throws Exception {
        awaitConfig();
        HomeActivityWrapper home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        String loaded = shadowOf(home.webContainer.getWebView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(StandInApplication.posApi.baseUrl() + "/lobby?lang="));

        Userdata user = new Userdata();
        BetdroidApplication.instance().setUserData(user);
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(home.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
        page.sendMessageToNative("{\"eventName\":\"UserBalance\",\"parameters\":{\"amount\":\"12.5\",\"currencyCode\":\"GBP\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12.5, user.getBalance().getAmount(), 0.001);
        assertEquals("GBP", user.getBalance().getCurrency());
    }
}
