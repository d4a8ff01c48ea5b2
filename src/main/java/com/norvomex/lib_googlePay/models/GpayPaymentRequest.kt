/*
 * Serializable payment request holding API versions, allowed methods, transaction and merchant
 * details; versions default to 0, objects to null.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable
import java.util.ArrayList

class GpayPaymentRequest : Serializable {
    var apiVersion = 0
    var apiVersionMinor = 0
    var allowedPaymentMethods: ArrayList<AllowedPaymentMethod>? = null
    var transactionInfo: GpayTransactionInfo? = null
    var merchantInfo: MerchantInfo? = null
}
