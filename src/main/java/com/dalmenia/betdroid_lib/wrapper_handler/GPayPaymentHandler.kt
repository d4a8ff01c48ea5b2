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

        if(isGooglePayPaymentEvent(json) ) {
            try{
                val googlePaymentEvent = json.getJSONObject("parameters").toString()
                val gpayPaymentRequest = Gson().fromJson(googlePaymentEvent, GpayPaymentRequest::class.java)
                val intent = Intent(mActivity, GpayActivity::class.java)
                intent.putExtra("gpayPaymentRequest",gpayPaymentRequest)
                // No null checks are made on the config chain, and only a JSONException is caught.
                // A missing config throws to the caller.
                intent.putExtra("gpayEnvironment", AppConfig.instance().featuresConfig.getgPayConfig().isEnableProdEnv)
                // Request code 1001 matches the payment code GPayHandler uses, so one result path
                // can serve both.
                mActivity.startActivityForResult(intent, 1001)

            } catch (e: JSONException){
                // A bad or missing "parameters" is only printed. The web page gets no error reply.
                e.printStackTrace()
            }
        }
    }
}
