/*
 * Serializable transaction details; every field, totalPrice included, is a nullable String.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable

class GpayTransactionInfo : Serializable {
    var totalPriceStatus: String? = null
    var transactionId: String? = null
    var currencyCode: String? = null
    var totalPrice: String? = null
}
