/*
 * Gson target pairing an amount with its currency code, defaulting to zero and an empty string.
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

data class SessionResultData(
    @SerializedName("amount") var amount: Long = 0L,
    @SerializedName("currencyCode") var currencyCode: String = ""
)
