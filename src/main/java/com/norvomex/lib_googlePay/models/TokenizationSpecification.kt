/*
 * Serializable tokenization settings: a type plus nested payment parameters, both nullable.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable

class TokenizationSpecification : Serializable {
    var type: String? = null
    var parameters: PaymentParameters? = null
}
