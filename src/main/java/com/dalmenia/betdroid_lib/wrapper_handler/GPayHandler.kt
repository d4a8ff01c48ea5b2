/*
 * Answers two web page events for Google Pay: an availability check and a payment start.
 * messageFromWeb sorts the JSON by its eventName and reads the Google Pay flag from AppConfig. It
 * then either replies to the page at once through webContainerCallback, or parses the parameters
 * object with Gson and starts GpayActivity for a result on the wrapping activity. A disabled or
 * missing config, or a JSON error, gets a fixed reply: gpayAllowed false for availability, or
 * error code 100 for payment.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.content.Intent
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.dalmenia.betdroid_lib.ui.activity.HomeActivityWrapper
import com.dalmenia.common_lib.Logger
import com.google.gson.Gson
import com.norvomex.lib_googlePay.models.GpayAvailabilityRequest
import com.norvomex.lib_googlePay.models.GpayPaymentRequest
import com.norvomex.lib_googlePay.ui.GpayActivity
import app.webview.WebMessageHandler
import org.json.JSONException
import org.json.JSONObject

class GPayHandler(context : HomeActivityWrapper) : WebMessageHandler() {
    private val mActivity : HomeActivityWrapper = context
    /**
     * A missing eventName key throws JSONException, which is caught and read as false; only a
     * value equal to the exact string matches.
     */
    private fun isGooglePayAvailableEvent(json: JSONObject) : Boolean{
        return try {
            json.get("eventName") == "gPayAvailability"
        } catch (e : JSONException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns false for every input, null included.
     */
    fun isValidCCB(json: String?): Boolean {
        return false
    }

    private fun isGooglePayPaymentEvent(json: JSONObject) : Boolean{
        return try {
            json.get("eventName") == "initiategPay"
        } catch (e : JSONException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Sent as the payment reply whenever a payment cannot be started; the code and message are
     * fixed and say nothing of the cause.
     */
    private fun sendPaymentStatusError() {
        val root = JSONObject()
        root.put("eventName","gPayErrorResponse")
        val errorParams = JSONObject()
        errorParams.put("errorCode", 100)
        errorParams.put("errorMessage", "Gpay Technical error")
        root.put("parameters", errorParams)

        webContainerCallback.sendMessageToWeb(root.toString())
    }

    override fun messageFromWeb(json: JSONObject) {
        val gpayAvailability = isGooglePayAvailableEvent(json)
        val gpayPayment = isGooglePayPaymentEvent(json)

        // Any other eventName is ignored, and the page gets no reply.
        if(gpayAvailability || gpayPayment) {
            try{
                // A missing features config, a missing Google Pay config or a disabled flag all
                // answer the page with gpayAllowed false (or a payment error), without starting
                // GpayActivity.
                val isGpayOff = AppConfig.instance().featuresConfig?.getgPayConfig()?.isEnableGpay != true
                if(gpayAvailability && isGpayOff){
                    sendGpayAvailabilityStatus()
                } else if(gpayAvailability){
                    val gPayAvailabilityEvent = json.getJSONObject("parameters").toString()
                    val gpayAvailabilityRequest = Gson().fromJson(gPayAvailabilityEvent, GpayAvailabilityRequest::class.java)
                    val intent = Intent(mActivity, GpayActivity::class.java)
                    intent.putExtra("gpayAvailabilityRequest",gpayAvailabilityRequest)
                    intent.putExtra("gpayEnvironment", AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                    // Request code 1000 marks availability, while the payment path uses 1001, so
                    // the two results come back under different codes.
                    mActivity.startActivityForResult(intent, 1000)
                } else if (gpayPayment && isGpayOff){
                    sendPaymentStatusError()
                } else if (gpayPayment){
                    val googlePaymentEvent = json.getJSONObject("parameters").toString()
                    val gpayPaymentRequest = Gson().fromJson(googlePaymentEvent, GpayPaymentRequest::class.java)
                    val intent = Intent(mActivity, GpayActivity::class.java)
                    intent.putExtra("gpayPaymentRequest",gpayPaymentRequest)
                    // Like the availability path, this reads the config chain only after the branch
                    // above has sent the disabled or missing cases away.
                    intent.putExtra("gpayEnvironment", AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                    mActivity.startActivityForResult(intent, 1001)
                }

            } catch (e: JSONException){
                // Only JSONException lands here, for example when the parameters key is absent or
                // not an object. A payment event {"eventName":"initiategPay"} with the flag on
                // fails at getJSONObject, and the page gets the payment error instead of a started
                // activity.
                Logger.e("gpayHandlerFailed", "" + e.message)
                if (gpayAvailability) {
                    sendGpayAvailabilityStatus()
                } else {
                    sendPaymentStatusError()
                }
            }
        }
    }

    fun sendGpayAvailabilityStatus() {
        // Built as literal text, so it always reports gpayAllowed false; it is sent both for a
        // disabled config and for a failed parse.
        val response = "{\n" +
                "    \"eventName\": \"gPayAvailabilityStatus\",\n" +
                "    \"parameters\": {\n" +
                "      \"gpayAllowed\": false\n" +
                "    }\n" +
                "  }"
        webContainerCallback.sendMessageToWeb(response)
    }
}
