/*
 * Handles gPayAvailability events from the web page. When the Google Pay feature is enabled, it
 * parses the event's parameters into a GpayAvailabilityRequest and starts GpayActivity for a
 * result with request code 1000. When the feature is off, or the parameters cannot be read, it
 * replies straight away with gpayAllowed false.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.content.Intent
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.google.gson.Gson
import com.norvomex.lib_googlePay.models.GpayAvailabilityRequest
import com.norvomex.lib_googlePay.ui.GpayActivity
import org.json.JSONException
import org.json.JSONObject

class GPayAvailabilityHandler(context: HomeActivityWrapper) {

    private val mActivity: HomeActivityWrapper = context

    private fun isGooglePayAvailableEvent(json: JSONObject): Boolean {
        return try {
            // Compares with ==, so the event name must match exactly, including case.
            json.get("eventName") == "gPayAvailability"
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }

    fun messageFromWeb(json: JSONObject) {
        try {
            val gPayConfig = AppConfig.instance().featuresConfig?.getgPayConfig()
            if (gPayConfig != null && gPayConfig.isEnableGpay
                && isGooglePayAvailableEvent(json)
            ) {
                // getJSONObject throws when parameters is missing or is not an object. The catch
                // below then sends the false status.
                val data = json.getJSONObject("parameters").toString();
                val gpayRequest =
                    Gson().fromJson(data, GpayAvailabilityRequest::class.java)

                val intent = Intent(mActivity, GpayActivity::class.java)
                intent.putExtra("gpayAvailabilityRequest", gpayRequest)
                intent.putExtra("gpayEnvironment", gPayConfig.isEnableProdEnv)
                mActivity.startActivityForResult(intent, 1000)
            }
            else if (isGooglePayAvailableEvent(json))
            {
                sendGpayAvailabilityStatus();
            }


        } catch (e: JSONException) {
            e.printStackTrace()
            sendGpayAvailabilityStatus();
        }
    }

    /**
     * Sends a fixed status event to the web container that always reports gpayAllowed as false.
     */
    fun sendGpayAvailabilityStatus() {
        val message = ("{\n" +
                "    \"eventName\": \"gPayAvailabilityStatus\",\n" +
                "    \"parameters\": {\n" +
                "      \"gpayAllowed\": false\n" +
                "    }\n" +
                "  }")
        mActivity.webContainer.sendEventMessage(message);
    }
}
