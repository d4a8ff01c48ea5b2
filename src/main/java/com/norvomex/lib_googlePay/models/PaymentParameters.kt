/*
 * Serializable card payment parameters: network and auth method lists, a credit-card flag
 * defaulting to false, and key fields.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable
import java.util.ArrayList

class PaymentParameters : Serializable {
    var allowedCardNetworks: ArrayList<String>? = null
    var allowedAuthMethods: ArrayList<String>? = null
    var allowCreditCards = false
    var protocolVersion: String? = null
    var publicKey: String? = null
}
