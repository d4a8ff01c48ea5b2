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
import org.robolectric.shadows.ShadowLooper;

/** J16: the deposit page opens the config's cashier with the session; the bridge refuses malformed messages. (J32: AppStartTest.) */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class WebHomeScreensTest {

    /** The web page logs alice in at the app's POS stand-in and tells the app (J6); answers her SSO token. */
    public static String webLogIn(WebContainer page) throws Exception {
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
        container.addHandler(new InterceptorLoginHandler(home), false);
        String sso = webLogIn(container);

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
    public void malformedBridgeMessagesAreRefused() {
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        BWinWebView webView = new BWinWebView(home);
        WebContainer container = new WebContainer(home, webView);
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
        FabricLogger.getInstance().setCcbJson(null);

        // not JSON: the container's entry hands it to no handler
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":");
        ShadowLooper.idleMainLooper();
        assertTrue(handed.isEmpty());

        // JSON without the field its event needs: ValidateCCBHandler reports it as an invalid CCB with its payload
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"stake\":5}}");
        ShadowLooper.idleMainLooper();
        assertEquals("{\"stake\":5}", FabricLogger.getInstance().getCcbJson());

        FabricLogger.getInstance().setCcbJson(null);
        page.sendMessageToNative("{\"eventName\":\"BetPlaced\",\"parameters\":{\"isSuccessful\":true}}");
        ShadowLooper.idleMainLooper();
        assertNull(FabricLogger.getInstance().getCcbJson());
        assertEquals(2, handed.size());
    }
}
