package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/** J17: the web cashier asks whether the device pay sheet is available; the pay service says it is not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandInApplication.class)
public class GPayHandlerTest {

    @Test
    public void availabilityRequestAnswersUnavailable() throws Exception {
        try (PosApiStandIn pos = WebLoginTest.startPos()) {
            WebHome home = Robolectric.buildActivity(WebHome.class).get();
            new GPayHandler(home).messageFromWeb(new JSONObject("{\"eventName\":\"gPayAvailability\",\"parameters\":"
                    + "{\"apiVersion\":2,\"apiVersionMinor\":0,\"allowedPaymentMethods\":[{\"type\":\"CARD\","
                    + "\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\"],\"allowedCardNetworks\":[\"VISA\"]}}]}}"));
            ShadowActivity.IntentForResult sheet = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(GpayActivity.class.getName(), sheet.intent.getComponent().getClassName());

            GpayActivity pay = Robolectric.buildActivity(GpayActivity.class, sheet.intent).create().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(sheet.requestCode, shadowOf(pay).getResultCode());
            Intent result = shadowOf(pay).getResultIntent();
            JSONObject status = new JSONObject(result.getStringExtra("availabilitystatus"));
            assertEquals("gPayAvailabilityStatus", status.getString("eventName"));
            assertFalse(status.getJSONObject("parameters").getBoolean("gpayAllowed"));
        }
    }
}
