/*
 * Mutable big-win payload whose fields all default to null; Gson reads currency from the JSON key
 * "Currency".
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

class BigWinModel(
    var currentBalance: String? = null,
    @field:SerializedName("Currency")
    var currency: String? = null,
    @field:SerializedName("bigWinTrackingId")
    var bigWinTrackingId: String? = null
)
