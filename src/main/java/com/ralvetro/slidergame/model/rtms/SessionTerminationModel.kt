/*
 * Gson target for a session termination message, carrying header and body literal ids with their
 * extra data, status and message codes, a session id and a timestamp.
 */
package com.ralvetro.slidergame.model.rtms

import com.google.gson.annotations.SerializedName

data class SessionTerminationModel(
    @SerializedName("accountName") var accountName: String? = null,
    @SerializedName("bdyLiteralId") var bdyLiteralId: Int? = null,
    @SerializedName("bdyStrExData") var terminiationData: ArrayList<Any	> = ArrayList(),
    @SerializedName("hdrLiteralId") var hdrLiteralId: Int? = null,
    @SerializedName("hdrStrExData") var hdrStrExData: ArrayList<String> = ArrayList(),
    @SerializedName("msgCode") var msgCode: Int? = null,
    @SerializedName("ssAugmentedInfo") var ssAugmentedInfo: SsAugmentedInfo? = SsAugmentedInfo(),
    @SerializedName("ssId") var ssId: String? = null,
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("timeStamp") var timeStamp: Float? = null
)
