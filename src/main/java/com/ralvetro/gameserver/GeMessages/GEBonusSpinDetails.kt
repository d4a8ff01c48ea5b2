/*
 * Holds a bonus-spin summary as a Gson-mapped data class; every field is nullable, so an absent
 * JSON key leaves its property null.
 */
package com.ralvetro.gameserver.GeMessages

import com.google.gson.annotations.SerializedName
import java.util.Vector

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor; each
 * SerializedName pins the JSON key even if a property is renamed.
 */
data class GEBonusSpinDetails(
    @SerializedName("totalSpins")
    var totalSpins: Int? = null,
    @SerializedName("availableSpins")
    var availableSpins: Int? = null,
    @SerializedName("totalWin")
    var totalWin: Long? = null,
    @SerializedName("accountCurrency")
    var accountCurrency: String? = null,
    @SerializedName("isBonusSpinsCompleted")
    var isBonusSpinsCompleted: Boolean? = null,
    @SerializedName("userBonusSpinId")
    var userBonusSpinId: Long? = null,
    @SerializedName("bonusSpinName")
    var bonusSpinName: String? = null,
    @SerializedName("unfinishedBFSGames")
    var unfinishedBFSGames: Vector<Any>? = null,
    @SerializedName("msgNumber")
    var msgNumber: Int? = null
)
