/*
 * Runs one Google Pay operation chosen by the launching intent, returns its outcome to the caller
 * as a JSON string extra, and then finishes. onCreate reads either an availability request or a
 * payment request plus an environment flag, builds the PaymentsClient, and then calls
 * checkGpayAvailability or requestPayment; the client must exist first because both read the
 * lateinit field. The availability path replies through sendGpayAvailabilityStatus. The payment
 * path hands off to the Google Pay sheet and comes back through onActivityResult, which routes to
 * handlePaymentSuccess or handleError.
 */
package com.norvomex.lib_googlePay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.WalletConstants
import com.norvomex.lib_googlePay.models.GpayAvailabilityRequest
import com.norvomex.lib_googlePay.models.GpayPaymentRequest
import com.norvomex.lib_googlePay.util.GpayUtil
import org.json.JSONObject

class GpayActivity : Activity() {

    /**
     * Set only by getGpayPaymentClient; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var paymentsClient : PaymentsClient

    /**
     * Request code given to AutoResolveHelper; onActivityResult ignores every other request code.
     */
    private val LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    /**
     * These two are passed to setResult as the resultCode, not used as request codes, so the
     * caller receives 1000 for availability replies and 1001 for both payment success and payment
     * error.
     */
    private val GPAY_AVAILABILITY_REQUEST_CODE = 1000;
    private val GPAY_INITIATE_PAYMENT_REQUEST_CODE = 1001;

    private fun checkGpayAvailability(availabilityRequest: GpayAvailabilityRequest) {
        val isReadyToPayJson = GpayUtil.gPayAvailabilityRequest(availabilityRequest)
        if (isReadyToPayJson == null) {
            sendGpayAvailabilityStatus(false)
        }

        // Serializes the JSON back to a string because IsReadyToPayRequest.fromJson takes a
        // String.
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        val readyToPayTask = paymentsClient.isReadyToPay(request)
            // The listener runs after isReadyToPay completes, and the activity stays open until it
            // replies; an ApiException from getResult is reported as unavailable (false).
            readyToPayTask.addOnCompleteListener(
                OnCompleteListener<Boolean> { task ->
                    try {
                        val result = task.getResult(ApiException::class.java)
                        // When the task yields null, no status is sent and the activity does not
                        // finish.
                        result?.let {
                            sendGpayAvailabilityStatus(result)
                        }
                    } catch (exception: ApiException) {
                        sendGpayAvailabilityStatus(false)
                    }
                })
    }

    private fun getGpayPaymentClient(isProdEnv : Boolean) {
        // Maps the boolean extra to a Wallet environment: true gives production, false gives test.
        val gatewayEnv = if (isProdEnv) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST
        paymentsClient = GpayUtil.createPaymentsClient(this, gatewayEnv)
    }

    /**
     * Replies with {eventName: gPayErrorResponse, parameters: {errorCode, errorMessage}}. The code
     * is stored as a string, so 0 becomes "0". A null message drops the errorMessage key, because
     * org.json put with null removes the mapping.
     */
    private fun handleError(statusCode : Int, statusMessage : String?) {
        val data = Intent()

        val resultJson = JSONObject()
        resultJson.put("eventName", "gPayErrorResponse")

        val parameters = JSONObject()
        parameters.put("errorCode", statusCode.toString())
        parameters.put("errorMessage", statusMessage)

        resultJson.put("parameters",parameters)
        
        // Both payment outcomes use the extra key gpayPaymentData, so the caller tells success
        // from error by eventName.
        data.putExtra("gpayPaymentData", resultJson.toString())

        setResult(GPAY_INITIATE_PAYMENT_REQUEST_CODE, data)
        finish()
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val data = Intent()

        val resultJson = JSONObject()
        resultJson.put("eventName", "gPayPaymentResponse")

        val parameters = JSONObject()
        // toJson returns a String, so the payment data is nested as an escaped string, not as a
        // JSON object.
        parameters.put("paymentData", paymentData.toJson())
        parameters.put("transactionId", paymentData.googleTransactionId)

        resultJson.put("parameters", parameters)

        data.putExtra("gpayPaymentData", resultJson.toString())

        setResult(GPAY_INITIATE_PAYMENT_REQUEST_CODE, data)
        finish()
    }

    private fun requestPayment(paymentRequest: GpayPaymentRequest) {
        val paymentDataRequestJson = GpayUtil.getPaymentDataRequest(paymentRequest)
        if (paymentDataRequestJson == null) {
            handleError(100, "Gpay Technical error")
        }

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        val task = paymentsClient.loadPaymentData(request)

        // resolveTask shows the Google Pay sheet and delivers the outcome to onActivityResult
        // under LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(task, this, LOAD_PAYMENT_DATA_REQUEST_CODE)
    }

    private fun sendGpayAvailabilityStatus(boolean: Boolean) {
        // Builds the reply by string concatenation, with the boolean written as the literal true
        // or false, and returns it under the availabilitystatus key.
        val resultJson =
            "{\n" +
                "    \"eventName\": \"gPayAvailabilityStatus\",\n" +
                "    \"parameters\": {\n" +
                "      \"gpayAllowed\": \n${boolean}" +
                "    }\n" +
                "  }"
        val intent = Intent()
        intent.putExtra("availabilitystatus", resultJson)
        setResult(GPAY_AVAILABILITY_REQUEST_CODE, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with parsable PaymentData reports success, RESULT_CANCELED reports error code
        // 0, and RESULT_ERROR reports the Status code and message. If data, PaymentData or Status
        // is null, nothing is sent and the activity stays open.
        when (requestCode) {

            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
                        }

                    Activity.RESULT_CANCELED -> {
                        handleError(0, "Gpay payment cancelled")
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let {
                            handleError(it.getStatusCode(), it.getStatusMessage())
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The availability extra is checked first, so an intent carrying both requests runs only
        // the availability check. gpayEnvironment must be present as a Boolean, or the cast
        // throws.
        if(intent != null && intent.extras != null) {

            if (intent.getSerializableExtra("gpayAvailabilityRequest") != null) {

                val gpayavailablityrequest = intent.getSerializableExtra("gpayAvailabilityRequest")
                         as GpayAvailabilityRequest

                val gpayenvironment = intent.getSerializableExtra("gpayEnvironment")
                        as Boolean

                // Creates the client before the request, which needs paymentsClient.
                getGpayPaymentClient(gpayenvironment)

                checkGpayAvailability(gpayavailablityrequest)
            } else if (intent.getSerializableExtra("gpayPaymentRequest") != null) {
                val gpaypaymentrequest = intent.getSerializableExtra("gpayPaymentRequest")
                        as GpayPaymentRequest

                val gpayenvironment = intent.getSerializableExtra("gpayEnvironment")
                        as Boolean

                getGpayPaymentClient(gpayenvironment)

                requestPayment(gpaypaymentrequest)
            }
        }
    }
}
