/*
 * Win/loss summary read through Gson: initial and current balance, total wager, total win and loss
 * as doubles, plus account currency and message type.
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

/**
 * Serialized names equal the property names, including the capitalised InitialBalance key.
 */
data class OntarioRtmsWinLossModel(
    @SerializedName("InitialBalance")
    val InitialBalance: Double,
    @SerializedName("accountCurrency")
    val accountCurrency: String,
    @SerializedName("currentBalance")
    val currentBalance: Double,
    @SerializedName("loss")
    val loss: Double,
    @SerializedName("messageType")
    val messageType: String,
    @SerializedName("totalWager")
    val totalWager: Double,
    @SerializedName("totalWin")
    val totalWin: Double
)
