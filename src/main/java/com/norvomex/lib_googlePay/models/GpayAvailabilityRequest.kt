/*
 * Serializable availability request listing API versions and allowed payment methods; versions
 * default to 0.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable
import java.util.ArrayList

class GpayAvailabilityRequest : Serializable {
    var apiVersion = 0
    var apiVersionMinor = 0
    var allowedPaymentMethods: ArrayList<AllowedPaymentMethod>? = null
}
