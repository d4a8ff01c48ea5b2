/*
 * Serializable model of one allowed payment method: its type, parameters and tokenization
 * specification.
 */
package com.norvomex.lib_googlePay.models

import java.io.Serializable

class AllowedPaymentMethod : Serializable {
    var type: String? = null
    var parameters: PaymentParameters? = null
    var tokenizationSpecification: TokenizationSpecification? = null
}
