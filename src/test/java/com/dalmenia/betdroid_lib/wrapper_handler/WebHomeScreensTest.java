package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.betdroid_lib.BetdroidApplication;
import com.dalmenia.betdroid_lib.Prefs;
import com.dalmenia.betdroid_lib.R;
import com.dalmenia.betdroid_lib.tracking.FabricLogger;
import com.dalmenia.betdroid_lib.ui.activity.PaymentWebViewActivity;
import com.dalmenia.betdroid_lib.ui.fragment.RateTheAppBottomSheetDialogFragment;
import com.dalmenia.betdroid_lib.util.PortalPageStarter;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowLooper;

/** J16 cashier page, J32 rate the app, and the bridge's refusal of malformed messages, on the app's web home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class WebHomeScreensTest {

    private WebHome home;
    private WebContainer.NativeBridge page;

    /** The app's web home, started once the app has its config, and its page's bridge. */
    private void startHome() throws Exception {
        AppStartTest.awaitConfig();
        home = Robolectric.buildActivity(WebHome.class).setup().get();
        page = (WebContainer.NativeBridge) shadowOf(home.webContainer.getWebView()).getJavascriptInterface("JsNativeBridge");
    }

    /** The web home with alice logged in through its page as in J6; answers her SSO token. */
    private String startHomeAndLogIn() throws Exception {
        startHome();
        JsonObject login = WebLoginTest.webLogin(StandInApplication.posApi, "alice", "alice-pass-1");
        fromPage("{\"eventName\":\"PRE_LOGIN\",\"parameters\":{\"userName\":\"alice\",\"password\":\"alice-pass-1\"}}");
        JSONObject params = new JSONObject().put("userName", "alice").put("email", "alice@example.org")
                .put("nameIdentifier", "alice").put("accountId", "1001").put("accountBalance", "250.0")
                .put("accountCurrency", "EUR").put("countryCode", "GB").put("screenName", "AliceA")
                .put("ssoToken", login.get("ssoToken").getAsString())
                .put("sessionToken", login.get("sessionToken").getAsString())
                .put("userToken", login.get("userToken").getAsString()).put("workflowType", 0);
        fromPage(new JSONObject().put("eventName", "POST_LOGIN").put("parameters", params).toString());
        return login.get("ssoToken").getAsString();
    }

    private void fromPage(String message) {
        page.sendMessageToNative(message);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void depositOpensTheConfiguredCashierPageWithTheSession() throws Exception {
        String sso = startHomeAndLogIn();

        // the portal-page starter as the home's post-login portal action calls it (the web DEPOSIT event only refreshes the balance)
        PortalPageStarter.deposit(home);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PaymentWebViewActivity.class.getName(), started.getComponent().getClassName());
        PaymentWebViewActivity cashier = Robolectric.buildActivity(PaymentWebViewActivity.class, started).setup().get();
        ViewGroup box = cashier.findViewById(R.id.in_app_browser_container);
        String loaded = null;
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof WebView) loaded = shadowOf((WebView) box.getChildAt(i)).getLastLoadedUrl();
        }
        assertEquals(StandInApplication.posApi.baseUrl() + "/cashier/en/deposit?sessionKey=" + sso, loaded);
    }

    @Test
    public void secondPlacedBetShowsTheRateSheetWhoseRateAnswerOpensTheStorePage() throws Exception {
        startHomeAndLogIn();
        // registered as the flavour's home (HomeActivityCOM.addObservers) registers it
        home.webContainer.addHandler(new BetPlacementHandler(home), false);
        RateTheAppBottomSheetDialogFragment.Companion.setInstance(null);
        String betPlaced = "{\"eventName\":\"BETPLACED\",\"parameters\":{\"isSuccessful\":true}}";

        // the config's first step: no prompt before the second bet
        fromPage(betPlaced);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(RateTheAppBottomSheetDialogFragment.class.getCanonicalName()));
        fromPage(betPlaced);
        RateTheAppBottomSheetDialogFragment sheet = (RateTheAppBottomSheetDialogFragment)
                home.getSupportFragmentManager().findFragmentByTag(RateTheAppBottomSheetDialogFragment.class.getCanonicalName());
        assertTrue(sheet.getDialog().isShowing());

        // installed from the Play store (an installer the config names): "rate" opens the app's store page
        home.getPackageManager().setInstallerPackageName(home.getPackageName(), "com.android.vending");
        sheet.binding.rtaEntryScreenPositiveBtn.performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(BetdroidApplication.instance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), store.getDataString());
        assertTrue(Prefs.isRatingGiven(home));
    }

    @Test
    public void malformedBridgeMessagesAreRefused() throws Exception {
        startHome();
        List<String> handed = new ArrayList<>();
        home.webContainer.addHandler(new WebMessageHandler() {
            @Override
            public void messageFromWeb(JSONObject message) {
                handed.add(message.toString());
            }
        }, false);
        FabricLogger.getInstance().setCcbJson(null);

        // not JSON: the container's entry hands it to no handler
        fromPage("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":");
        assertTrue(handed.isEmpty());

        // JSON without the field its event needs: the home's ValidateCCBHandler reports it as an invalid CCB
        fromPage("{\"eventName\":\"BetPlaced\",\"parameters\":{\"stake\":5}}");
        assertEquals("{\"stake\":5}", FabricLogger.getInstance().getCcbJson());

        FabricLogger.getInstance().setCcbJson(null);
        fromPage("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":true}}");
        assertNull(FabricLogger.getInstance().getCcbJson());
        assertEquals(2, handed.size());
    }
}
