/*
 * Turns the library's request models into the JSON bodies the Google Pay API expects, and creates
 * the PaymentsClient. gPayAvailabilityRequest builds an IsReadyToPayRequest body from the base
 * card method alone. getPaymentDataRequest also adds the tokenization specification, transaction
 * info and merchant name for a PaymentDataRequest. In both, only the first entry of
 * allowedPaymentMethods is read, and a JSONException is turned into a null result.
 */
package com.norvomex.lib_googlePay.util

import android.app.Activity
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.norvomex.lib_googlePay.models.AllowedPaymentMethod
import com.norvomex.lib_googlePay.models.GpayAvailabilityRequest
import com.norvomex.lib_googlePay.models.GpayPaymentRequest
import com.norvomex.lib_googlePay.models.GpayTransactionInfo
import com.norvomex.lib_googlePay.models.TokenizationSpecification
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GpayUtil {

    /**
     * Builds {type, parameters: {allowedAuthMethods, allowedCardNetworks, allowCreditCards}} from
     * one payment method. A null method or field leaves out type and allowCreditCards, since put
     * with null removes the key.
     */
    private fun baseCardPaymentMethod(paymentRequest: AllowedPaymentMethod?): JSONObject {

        val allowedCardNetworks = JSONArray(paymentRequest?.parameters?.allowedCardNetworks)

        val allowedAuthMethods = JSONArray(paymentRequest?.parameters?.allowedAuthMethods)

        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", allowedAuthMethods)
        parameters.put("allowedCardNetworks", allowedCardNetworks)
        parameters.put("allowCreditCards", paymentRequest?.parameters?.allowCreditCards)

        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", paymentRequest?.type)
        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    /**
     * Extends the base card method with a tokenizationSpecification taken from the same first
     * allowed method; the availability body has no such part. allowedPaymentMethods, when not
     * null, must hold at least one entry.
     */
    private fun cardPaymentMethod(paymentRequest : GpayPaymentRequest): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod(paymentRequest.allowedPaymentMethods?.get(0))
        cardPaymentMethod
            .put("tokenizationSpecification", gatewayTokenizationSpecification(paymentRequest.allowedPaymentMethods?.get(0)?.tokenizationSpecification))

        return cardPaymentMethod
    }

    /**
     * Gateway Integration: Identify your gateway and its parameters to pass to Google Pay when a user selects a payment
     * method.
     */
    private fun gatewayTokenizationSpecification(tokenizationSpecification : TokenizationSpecification?): JSONObject {
        // Produces {type, parameters: {protocolVersion, publicKey}}; null fields are dropped, not
        // written as JSON null.
        return JSONObject().apply {
            put("type", tokenizationSpecification?.type)
            put(
                "parameters",
                JSONObject().apply {
                    put("protocolVersion", tokenizationSpecification?.parameters?.protocolVersion)
                    put("publicKey", tokenizationSpecification?.parameters?.publicKey)
                }
            )
        }
    }

    /**
     * Provide Google Pay API with transaction details.
     */
    private fun getTransactionInfo(gpayTransactionInfo : GpayTransactionInfo?): JSONObject {
        // Copies the four transaction fields as given, with no formatting or validation of
        // totalPrice or currencyCode here.
        return JSONObject().apply {
            put("totalPrice", gpayTransactionInfo?.totalPrice)
            put("totalPriceStatus", gpayTransactionInfo?.totalPriceStatus)
            put("currencyCode", gpayTransactionInfo?.currencyCode)
            put("transactionId", gpayTransactionInfo?.transactionId)
        }
    }

    /**
     * Creates a Google Pay payments client.
     *
     * @param activity is the caller's activity.
     * @param environment the Wallet environment to use.
     */
    fun createPaymentsClient(activity: Activity, environment: Int): PaymentsClient {
        // environment is a WalletConstants value; for example, the activity passes
        // ENVIRONMENT_TEST when its production flag is false.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(environment)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Body for the isReadyToPay check: apiVersion, apiVersionMinor and a one-element
     * allowedPaymentMethods array from baseCardPaymentMethod.
     */
    fun gPayAvailabilityRequest(availabilityRequest : GpayAvailabilityRequest): JSONObject? {
        try {
            val isReadyToPayJson = JSONObject()
            isReadyToPayJson.put("apiVersion", availabilityRequest.apiVersion)
            isReadyToPayJson.put("apiVersionMinor", availabilityRequest.apiVersionMinor);
            isReadyToPayJson.put(
                "allowedPaymentMethods",
                JSONArray().put(baseCardPaymentMethod(availabilityRequest.allowedPaymentMethods?.get(0)))
            )

            return isReadyToPayJson

        } catch (e: JSONException) {
            // Any JSONException raised while building yields null, and the activity then reports
            // the service as unavailable.
            return null
        }
    }

    /**
     * @param paymentRequest containing card type and price of product.
     * @return a `JSONObject` representing a PaymentDataRequest to pass to `Google Pay`.
     */
    fun getPaymentDataRequest(paymentRequest : GpayPaymentRequest): JSONObject? {
        try {
            val paymentDataRequest = JSONObject()
            paymentDataRequest.put("apiVersion", paymentRequest.apiVersion)
            paymentDataRequest.put("apiVersionMinor", paymentRequest.apiVersionMinor)

            // Wraps the card method in a one-element array, so only one payment method is offered.
            paymentDataRequest.put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod(paymentRequest)))
            paymentDataRequest.put("transactionInfo", getTransactionInfo(paymentRequest.transactionInfo))
            // merchantInfo is always present, but merchantName is dropped when merchantInfo or its
            // name is null.
            paymentDataRequest.put(
                "merchantInfo", JSONObject().put("merchantName", paymentRequest.merchantInfo?.merchantName)
            )

            return paymentDataRequest

        } catch (e: JSONException) {
            // A null return makes the activity report error code 100.
            return null
        }
    }
}
