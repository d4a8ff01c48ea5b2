/*
 * Serializable holder for a nullable merchant name.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable

class MerchantInfo : Serializable {
    var merchantName: String? = null
}
