/*
 * Starts a Google Pay payment from any Activity when the page sends an initiategPay event and the
 * Google Pay flag is on. The event's parameters object is parsed with Gson into a
 * GpayPaymentRequest and handed to GpayActivity under request code 1001, the same code GPayHandler
 * uses for payments. It sends nothing back to the page, so a disabled flag, another event name or
 * a JSON error simply ends the call.
 */
package com.dalmenia.betdroid_lib.wrapper_handler

import android.app.Activity
import android.content.Intent
import com.dalmenia.betdroid_lib.brandconfig.AppConfig
import com.google.gson.Gson
import com.norvomex.lib_googlePay.models.GpayPaymentRequest
import com.norvomex.lib_googlePay.ui.GpayActivity
import org.json.JSONException
import org.json.JSONObject

class GPayPaymentHandler(context : Activity) {
    private val mActivity : Activity = context
    private fun isGooglePayPaymentEvent(json: JSONObject) : Boolean{
        return try {
            json.get("eventName") == "initiategPay"
        } catch (e : JSONException) {
            e.printStackTrace()
            false
        }
    }

    fun messageFromWeb(json: JSONObject) {

        // A missing features config, a missing Google Pay config or a disabled flag start no
        // GpayActivity, as in GPayHandler.
        if(isGooglePayPaymentEvent(json) && AppConfig.instance().featuresConfig?.getgPayConfig()?.isEnableGpay == true) {
            try{
                val googlePaymentEvent = json.getJSONObject("parameters").toString()
                val gpayPaymentRequest = Gson().fromJson(googlePaymentEvent, GpayPaymentRequest::class.java)
                val intent = Intent(mActivity, GpayActivity::class.java)
                intent.putExtra("gpayPaymentRequest",gpayPaymentRequest)
                // The check above has sent the disabled or missing config cases away.
                intent.putExtra("gpayEnvironment", AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                mActivity.startActivityForResult(intent, 1001)

            } catch (e: JSONException){
                // A missing or non-object parameters key ends here with only a stack trace, and no
                // activity is started.
                e.printStackTrace()
            }
        }
    }
}
