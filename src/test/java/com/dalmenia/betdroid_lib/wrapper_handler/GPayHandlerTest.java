/*
 * Drives the web cashier's device-pay messages through the home's web container and checks the
 * JSON reply the app writes back into the page. paySheet plays the whole round trip: the message
 * starts the pay sheet activity for a result, the test builds and runs that activity, hands its
 * result code and data back to the home, and reads the reply from the last URL loaded into the web
 * view. The first test has the sheet enabled and expects an availability status of false, then an
 * error reply to the pay request. The second turns the sheet off by config and expects an error
 * reply with no sheet started, from both the container path and the payment-only handler.
 */
package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalmenia.betdroid.AppStartTest;
import com.dalmenia.betdroid.StandInApplication;
import com.dalmenia.stubs.posapi.PosApiStandIn;
import com.norvomex.lib_googlePay.ui.GpayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The web cashier asks whether the device pay sheet is available, then asks it to pay; the pay service can do neither. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class GPayHandlerTest {

    /** The config turns the device pay sheet off. */
    public static class PaySheetOff extends StandInApplication {
        @Override
        protected void beforeAppStart() {
            posApi.setConfigValue("SW:1", "SWFeatures", "gpayConfig", "{\"enableGpay\":false,\"enableProdEnv\":false}");
        }
    }

    /** The page sends the message; the pay sheet it starts runs and its result goes back to the home; answers what the page gets. */
    private static JSONObject paySheet(WebHome home, String event, String parameters) throws Exception {
        home.webContainer.onMessageFromWeb("{\"eventName\":\"" + event + "\",\"parameters\":" + parameters + "}");
        // Each message passed here must start an activity for result;
        // getNextStartedActivityForResult also removes that entry, so the second call sees only
        // the start made by its own message.
        ShadowActivity.IntentForResult sheet = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(GpayActivity.class.getName(), sheet.intent.getComponent().getClassName());
        // The sheet is built from the very intent the home sent, so it reads the request the page
        // passed; idling the main looper lets any work it posted finish before its result is read.
        GpayActivity pay = Robolectric.buildActivity(GpayActivity.class, sheet.intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Feeding the sheet's result code and data back to the home as a finished result is what
        // makes the home write its reply into the web view.
        shadowOf(home).receiveResult(sheet.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        String sent = shadowOf(home.webContainer.getWebView()).getLastLoadedUrl();
        // Keeps what lies between the first '(' and the final character, so a loaded URL of the
        // form f({...}) yields the JSON argument {...}.
        return new JSONObject(sent.substring(sent.indexOf('(') + 1, sent.length() - 1));
    }

    @Test
    public void paySheetAnswersUnavailable() throws Exception {
        // The POS server is closed when the block ends; startPos has already waited for the app's
        // config and pointed it at this server.
        try (PosApiStandIn pos = WebLoginTest.startPos()) {
            WebHome home = Robolectric.buildActivity(WebHome.class).get();
            home.createWebView();
            String methods = "\"apiVersion\":2,\"apiVersionMinor\":0,\"allowedPaymentMethods\":[{\"type\":\"CARD\","
                    + "\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\"],\"allowedCardNetworks\":[\"VISA\"]}}]";

            // The availability request lists one card method, yet the reply still carries
            // gpayAllowed false.
            JSONObject status = paySheet(home, "gPayAvailability", "{" + methods + "}");
            assertEquals("gPayAvailabilityStatus", status.getString("eventName"));
            assertFalse(status.getJSONObject("parameters").getBoolean("gpayAllowed"));

            // The pay request reuses the same method list and adds the transaction and merchant
            // objects.
            JSONObject error = paySheet(home, "initiategPay", "{" + methods + ",\"transactionInfo\":{\"totalPrice\":\"10.00\","
                    + "\"totalPriceStatus\":\"FINAL\",\"currencyCode\":\"EUR\"},\"merchantInfo\":{\"merchantName\":\"Betdroid\"}}");
            assertEquals("gPayErrorResponse", error.getString("eventName"));
            assertEquals("17", error.getJSONObject("parameters").getString("errorCode"));
            assertEquals("Google Pay is unavailable", error.getJSONObject("parameters").getString("errorMessage"));
        }
    }

    @Test
    @Config(application = PaySheetOff.class)
    public void payRequestWithThePaySheetOffStartsNoSheet() throws Exception {
        // The home must not be built until the PaySheetOff config has been read.
        AppStartTest.awaitConfig();
        WebHome home = Robolectric.buildActivity(WebHome.class).get();
        home.createWebView();
        // The message goes straight to the container's entry; with the sheet off it still writes a
        // reply into the page.
        home.webContainer.onMessageFromWeb("{\"eventName\":\"initiategPay\",\"parameters\":{}}");
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        String sent = shadowOf(home.webContainer.getWebView()).getLastLoadedUrl();
        assertEquals("gPayErrorResponse", new JSONObject(sent.substring(sent.indexOf('(') + 1, sent.length() - 1)).getString("eventName"));

        // the payment-only handler also starts no sheet
        new GPayPaymentHandler(home).messageFromWeb(new JSONObject("{\"eventName\":\"initiategPay\",\"parameters\":{}}"));
        // The queue was already empty above, so anything found now could only come from the
        // payment-only handler.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }
}
