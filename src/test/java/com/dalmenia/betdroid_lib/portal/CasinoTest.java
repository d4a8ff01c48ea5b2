package com.dalmenia.betdroid_lib.portal;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.brandconfig.AppConfig;
import com.dalmenia.betdroid_lib.carousel.CarouselType;
import com.norvomex.bwinwebviewengine.BWinWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The casino carousel page opens the lobby web page the config names, only in a region the casino serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CasinoTest.CasinoLobby.class)
public class CasinoTest {

    /** The config names the casino, the regions it serves and its lobby's page. */
    public static class CasinoLobby extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            // Both placeholders are filled in when the lobby opens; the test expects the
            // categories flag to come out as "true".
            posApi.setConfigValue("SW:1", "SWPortal", "casinoLobbyPath", "/games/lobby?category={CATEGORYID}&showcategories={SHOWCATEGORIES}");
            posApi.setConfigValue("SW:1", "SWCasino", "enable", true);
            posApi.setConfigValue("SW:1", "SWCasino", "casinoUrl", posApi.baseUrl());
            // A "white" list mode with GB and AT means callers located in other countries are out
            // of region.
            posApi.setConfigValue("SW:1", "SWCasino", "listMode", "white");
            posApi.setConfigValue("SW:1", "SWCasino", "countries", "[\"GB\", \"AT\"]");
        }
    }

    /** The same, with the caller located outside the casino's regions. */
    public static class CasinoLobbyInUS extends CasinoLobby {
        @Override
        protected void beforeAppStart() {
            // The parent's config must be set first; only the caller's location changes here.
            super.beforeAppStart();
            posApi.locateCallersIn("US");
        }
    }

    private String lobbyOpened() throws InterruptedException {
        // The casino reads AppConfig, so the config must be loaded before it is built.
        AppStartTest.awaitConfig();
        BetdroidApplication app = BetdroidApplication.instance();
        Casino casino = new Casino(app, AppConfig.instance());
        BWinWebView webView = new BWinWebView(app);
        casino.onResumeLobby(webView, CarouselType.CASINO);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void casinoPageLoadsTheConfiguredLobby() throws Exception {
        String url = lobbyOpened();
        assertTrue(url, url.startsWith(StandInApplication.posApi.baseUrl() + "/games/lobby?category="));
        assertTrue(url, url.contains("showcategories=true"));
    }

    /** A casino page that goes to a URL ending in the back-to-app marker brings the lobby back. */
    @Test
    public void aPageGoingBackToTheAppReloadsTheLobby() throws Exception {
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        Casino casino = new Casino(BetdroidApplication.instance(), AppConfig.instance());
        BWinWebView webView = new BWinWebView(home);
        // The client is created before the lobby opens, so it is bound to this casino and this
        // home.
        CasinoPageClient client = casino.createLobbyWebViewClient(home);
        casino.onResumeLobby(webView, CarouselType.CASINO);
        // Loading a game page first means a lobby URL seen later can only come from the
        // back-to-app handling.
        webView.loadUrl(StandInApplication.posApi.baseUrl() + "/games/play?game=roulette");

        // True means the client handled the URL itself rather than letting the web view follow it.
        assertTrue(client.shouldOverrideUrlLoading(webView, StandInApplication.posApi.baseUrl() + "/games/backtoapp"));
        String url = shadowOf(webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(StandInApplication.posApi.baseUrl() + "/games/lobby?category="));
    }

    @Test
    @Config(application = CasinoLobbyInUS.class)
    public void regionOutsideTheCasinoListLoadsNothing() throws Exception {
        // For an out-of-region caller, the web view reports an empty string as the last loaded
        // URL.
        assertEquals("", lobbyOpened());
    }
}
