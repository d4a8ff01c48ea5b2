/*
 * Gson target for a session limit reminder; the JSON key bdyStrExData fills reminderData, whose
 * elements stay untyped.
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

data class SessionLimitReminderModel(
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("bdyStrExData") var reminderData: ArrayList<Any 	>? = ArrayList(),
    @SerializedName("currency") var currency: String?= ""
)
