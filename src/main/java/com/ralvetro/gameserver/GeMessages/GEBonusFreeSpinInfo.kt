/*
 * Describes a bonus free-spin grant: its total and available spins, bet per line, currency,
 * expiry, total win and extra attributes. Every field is nullable and defaults to null. Each
 * SerializedName matches its property name, so Gson maps JSON keys of the same names and leaves
 * any missing key as null.
 */
package com.ralvetro.gameserver.GeMessages

import com.google.gson.annotations.SerializedName
import common.messages.CurrencyAmount
import java.util.Hashtable

data class GEBonusFreeSpinInfo(
    @SerializedName("userBonusSpinId")
    var userBonusSpinId: Long? = null,
    @SerializedName("totalSpins")
    var totalSpins: Int? = null,
    @SerializedName("availableSpins")
    var availableSpins: Int? = null,
    @SerializedName("betPerLine")
    var betPerLine: CurrencyAmount? = null,
    @SerializedName("accountCurrency")
    var accountCurrency: String? = null,
    @SerializedName("expiryDate")
    var expiryDate: Long? = null,
    @SerializedName("bonusSpinName")
    var bonusSpinName: String? = null,
    @SerializedName("totalWin")
    var totalWin: Long? = null,
    @SerializedName("extendedAttributes")
    var extendedAttributes: Hashtable<*, *>? = null,
    @SerializedName("msgNumber")
    var msgNumber: Int? = null
)
