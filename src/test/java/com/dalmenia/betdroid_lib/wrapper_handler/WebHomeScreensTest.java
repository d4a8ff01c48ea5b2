/*
 * Drives the web home's bridge under Robolectric. webLogIn logs a user in through the bridge and
 * is shared by several tests. The tests then check the cashier activity's URL and link handling,
 * the OS-primer sheet reached from a SensitivePage message, page downloads, and the filtering of
 * malformed messages. Most tests call AppStartTest.awaitConfig first, so the app config is loaded
 * before any activity is built. WebHome is built without setup, so no lifecycle or observers run;
 * HomeActivityCOM is fully set up where the real bridge registration is needed.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid.ui.activity.HomeActivityCOM;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.tracking.FabricLogger;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.util.PortalPageStarter;
import com.google.gson.JsonObject;
import com.norvomex.bwinwebviewengine.BWinWebView;

import app.webview.WebContainer;
import app.webview.WebMessageHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The deposit page opens the config's cashier with the session; the bridge refuses malformed messages; the
 * push opt-in (OS primer) from the page's SensitivePage message. (Rate the app: AppStartTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class WebHomeScreensTest {

    /** The web page logs alice in at the app's POS stand-in and tells the app; answers her SSO token. */
    public static String webLogIn(WebContainer page) throws Exception {
        // Logs in over HTTP first so the server issues real tokens, then sends PRE_LOGIN with the
        // credentials and POST_LOGIN with those tokens, in that order. The returned ssoToken is
        // the one the deposit test expects in the cashier URL.
        JsonObject login = WebLoginTest.webLogin(StandInApplication.posApi, "alice", "alice-pass-1");
        page.onMessageFromWeb("{\"eventName\":\"PRE_LOGIN\",\"parameters\":{\"userName\":\"alice\",\"password\":\"alice-pass-1\"}}");
        page.onMessageFromWeb(WebLoginTest.postLogin(login).toString());
        return login.get("ssoToken").getAsString();
    }

    @Test
    public void depositOpensTheConfiguredCashierPageWithTheSession() throws Exception {
        AppStartTest.awaitConfig();
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        WebContainer container = new WebContainer(home, new BWinWebView(home));
        // Only the login handler is registered, so the login messages reach
        // InterceptorLoginHandler and no other handler.
        container.addHandler(new InterceptorLoginHandler(home), false);
        String sso = webLogIn(container);

        // the portal-page starter as the home's post-login portal action calls it (the web DEPOSIT event only refreshes the balance)
        PortalPageStarter.deposit(home);

        // getNextStartedActivity pops the first recorded start, so the cashier intent must be the
        // first activity the home started.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), started.getComponent().getClassName());
        // setup runs the cashier through create, start and resume so it loads its page. The
        // expected URL joins the server base URL, /cashier/en/deposit and sessionKey= followed by
        // the SSO token from webLogIn.
        PaymentWebViewActivity cashier = Robolectric.buildActivity(PaymentWebViewActivity.class, started).setup().get();
        assertEquals(StandInApplication.posApi.baseUrl() + "/cashier/en/deposit?sessionKey=" + sso,
                shadowOf(cashierPage(cashier)).getLastLoadedUrl());
    }

    /** The cashier screen's web view. */
    private static WebView cashierPage(PaymentWebViewActivity cashier) {
        // Scans every child of the in-app browser container and keeps the last WebView found; it
        // returns null when the container holds none.
        ViewGroup box = cashier.findViewById(R.id.in_app_browser_container);
        WebView page = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof WebView) page = (WebView) box.getChildAt(i);
        }
        return page;
    }

    /** A PDF link on the cashier page, on a device with no PDF viewer, leaves the cashier open. */
    @Test
    public void cashierPdfLinkWithNoViewerKeepsTheCashierOpen() throws Exception {
        AppStartTest.awaitConfig();
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        WebContainer container = new WebContainer(home, new BWinWebView(home));
        container.addHandler(new InterceptorLoginHandler(home), false);
        webLogIn(container);
        PortalPageStarter.deposit(home);
        PaymentWebViewActivity cashier = Robolectric.buildActivity(PaymentWebViewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView page = cashierPage(cashier);
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, as on a device without a matching app.
        shadowOf(BetdroidApplication.instance()).checkActivities(true); // no app on the device views PDFs

        // true means the cashier's client took the link over instead of letting the web view load
        // it; isFinishing staying false shows the failed external launch did not close the
        // cashier.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                StandInApplication.posApi.baseUrl() + "/cashier/en/terms.pdf"));
        assertFalse(cashier.isFinishing());
    }

    /** A mail link on the cashier page, on a device with no mail app, leaves the cashier open. */
    @Test
    public void cashierMailLinkWithNoMailAppKeepsTheCashierOpen() throws Exception {
        AppStartTest.awaitConfig();
        // Built from PaymentWebViewActivity's own start intent with UNDEFINED as the call place,
        // so this path needs no login and no home.
        Intent open = PaymentWebViewActivity.buildStartIntent(BetdroidApplication.instance(),
                PaymentWebViewActivity.PaymentCallPlace.UNDEFINED, true);
        PaymentWebViewActivity cashier = Robolectric.buildActivity(PaymentWebViewActivity.class, open).setup().get();
        shadowOf(BetdroidApplication.instance()).checkActivities(true); // no mail app on the device

        WebView page = cashierPage(cashier);
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@example.com"));
        assertFalse(cashier.isFinishing());
    }

    /** The app with the config's OS primers on (SWFeatures.osPrimers). */
    public static class OsPrimersOn extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            // Puts enableAppOSPrimers into the POS config from the application's beforeAppStart
            // hook, so tests run under OsPrimersOn see primers enabled.
            posApi.setConfigValue("SW:1", "SWFeatures", "osPrimers", "{\"enableAppOSPrimers\":true}");
        }
    }

    @Test
    @Config(application = OsPrimersOn.class)
    public void osPrimerLaterShowsTheConfirmPopUpWithTheServedTexts() throws Exception {
        // The system NotificationManager reports notifications off, so the test starts before the
        // app is allowed to notify.
        shadowOf(BetdroidApplication.instance().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        AppStartTest.awaitConfig();
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        // Polls up to 200 times, 50 ms apart (about 10 s), draining the main looper each round,
        // until the site-core data and its Android app strings have arrived; the dialog texts
        // asserted below are expected to be the served ones.
        for (int i = 0; i < 200 && (BetdroidApplication.instance().getSiteCoreData() == null
                || BetdroidApplication.instance().getSiteCoreData().getAndroidAppStrings() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Fetches the JavascriptInterface the container registered as JsNativeBridge and calls it
        // as page JavaScript would, so the message takes the same route as one from the real page.
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(home.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
        page.sendMessageToNative("{\"eventName\":\"SensitivePage\",\"parameters\":{\"id\":\"promohome\"}}");
        // Draining the looper lets the bridge's handling and the sheet's fragment transaction
        // finish before the lookup by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("osPrimerOptIn");
        // Tapping Later on the opt-in sheet brings up the second dialog, tagged osPrimer, whose
        // buttons and message are checked next.
        sheet.getDialog().findViewById(R.id.btn_osprimer_later).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("osPrimer")).getDialog();
        assertTrue(confirm.isShowing());
        assertEquals("Got it", ((TextView) confirm.findViewById(R.id.btn_osprimer_gotit)).getText().toString());
        assertEquals("Go to settings", ((TextView) confirm.findViewById(R.id.btn_osprimer_gottosetting)).getText().toString());
        assertEquals("Turn on notifications for sports in your device settings to hear of offers and results.",
                ((TextView) confirm.findViewById(R.id.tv_osprimerDialog_message)).getText().toString());
    }

    @Test
    public void aDownloadStartedOnThePageIsHandedToTheDownloadManager() throws Exception {
        AppStartTest.awaitConfig();
        // Full setup installs the home's own web container and its download listener; the idle
        // lets pending start-up work finish first.
        HomeActivityCOM home = Robolectric.buildActivity(HomeActivityCOM.class).setup().get();
        ShadowLooper.idleMainLooper();
        String file = StandInApplication.posApi.baseUrl() + "/files/terms.pdf";
        // Calls the web view's DownloadListener directly with a PDF attachment, as the page would
        // for a download link. One queued request in ShadowDownloadManager shows the app handed it
        // to the system DownloadManager.
        shadowOf(home.webContainer.getWebView()).getDownloadListener()
                .onDownloadStart(file, "Mozilla/5.0", "attachment; filename=terms.pdf", "application/pdf", 1024);
        assertEquals(1, ((ShadowDownloadManager) Shadow.extract(home.getSystemService(DownloadManager.class))).getRequestCount());
    }

    @Test
    public void malformedBridgeMessagesAreRefused() {
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        BWinWebView webView = new BWinWebView(home);
        WebContainer container = new WebContainer(home, webView);
        // Collects every message the container passes on, so the test can count which messages got
        // past JSON parsing.
        List<String> handed = new ArrayList<>();
        // registered as HomeActivityWrapper.createWebView registers it, then a handler that notes what it is handed
        container.addHandler(new ValidateCCBHandler(home), false);
        container.addHandler(new WebMessageHandler() {
            @Override
            public void messageFromWeb(JSONObject message) {
                handed.add(message.toString());
            }
        }, false);
        WebContainer.NativeBridge page = (WebContainer.NativeBridge) shadowOf(webView).getJavascriptInterface("JsNativeBridge");
        // Clearing the CCB JSON makes each later check see only what the next message wrote.
        FabricLogger.getInstance().setCcbJson(null);

        // not JSON: the container's entry hands it to no handler
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":");
        ShadowLooper.idleMainLooper();
        assertTrue(handed.isEmpty());

        // JSON without the field its event needs: ValidateCCBHandler reports it as an invalid CCB with its payload's keys
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"stake\":5}}");
        ShadowLooper.idleMainLooper();
        assertEquals("[\"stake\"]", FabricLogger.getInstance().getCcbJson());

        FabricLogger.getInstance().setCcbJson(null);
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":true}}");
        ShadowLooper.idleMainLooper();
        assertNull(FabricLogger.getInstance().getCcbJson());
        // Two, not one: the message without isSuccessful still reached the recording handler, so
        // ValidateCCBHandler logs it but does not stop delivery, and the valid message logs
        // nothing.
        assertEquals(2, handed.size());
    }
}
