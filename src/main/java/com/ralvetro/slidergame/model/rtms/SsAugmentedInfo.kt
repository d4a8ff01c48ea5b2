/*
 * Carries session figures that Gson fills from the JSON keys named in each annotation.
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its field
 * null.
 */
data class SsAugmentedInfo(
    @SerializedName("currency") var currency : String? = null,
    @SerializedName("lossLimit") var lossLimit : Int? = null,
    @SerializedName("startDate") var startDate : String? = null,
    @SerializedName("timeLimit") var timeLimit : Int? = null,
    @SerializedName("totalBet") var totalBet : Int? = null,
    @SerializedName("totalWin") var totalWin : Int? = null
)
