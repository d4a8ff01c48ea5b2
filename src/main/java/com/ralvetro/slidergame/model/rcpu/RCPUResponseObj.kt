/*
 * Gson-mapped status reply carrying a code, feature and jurisdiction details, several text values
 * and a nested PollingHints object. Gson fills it through the no-arg constructor, so any key
 * missing from the JSON keeps the initial value: null for the nullable fields and 0 for
 * sessionTime.
 */
package com.ralvetro.slidergame.model.rcpu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RCPUResponseObj {
    /**
     * Nullable, so an absent code reads as null rather than 0, unlike sessionTime.
     */
    @SerializedName("statusCode")
    @Expose
    var statusCode: Int? = null

    @SerializedName("featureName")
    @Expose
    var featureName: String? = null

    @SerializedName("pollingHints")
    @Expose
    var pollingHints: PollingHints? = null

    @SerializedName("operationType")
    @Expose
    var operationType: String? = null

    @SerializedName("jurisdiction")
    @Expose
    var jurisdiction: String? = null

    @SerializedName("statusMsg")
    @Expose
    var statusMsg: String? = null

    /**
     * Gson matches keys case-sensitively, so these capitalised names must stay exactly as the JSON
     * spells them. Renaming the Kotlin property is harmless while the annotation is kept.
     */
    @SerializedName("CloseGame")
    @Expose
    var closeGame: String? = null

    @SerializedName("VendorGameLogUrl")
    @Expose
    var vendorGameLogUrl: String? = null

    @SerializedName("History")
    @Expose
    var history: String? = null

    @SerializedName("KeepPlaying")
    @Expose
    var keepPlaying: String? = null

    @SerializedName("bingoGameHistoryURL")
    @Expose
    var bingoGameHistoryURL: String? = null

    @SerializedName("FeatureMessage")
    @Expose
    var featureMessage: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    /**
     * A non-null Int: a missing key or JSON null leaves 0, so 0 cannot be told apart from absence.
     */
    @SerializedName("sessionTime")
    @Expose
    var sessionTime = 0

    /**
     * Kept as text, like inPlayBalance, so no numeric parsing happens during deserialisation.
     */
    @SerializedName("totalSessionWin")
    @Expose
    var totalSessionWin: String? = null

    @SerializedName("inPlayBalance")
    @Expose
    var inPlayBalance: String? = null

    /**
     * Prints every field except totalSessionWin, with pollingHints shown through its own toString
     * or as null.
     */
    override fun toString(): String {
        return "RCPUResponseObj{" +
                "statusCode=" + statusCode +
                ", featureName='" + featureName + '\'' +
                ", pollingHints=" + pollingHints +
                ", operationType='" + operationType + '\'' +
                ", jurisdiction='" + jurisdiction + '\'' +
                ", statusMsg='" + statusMsg + '\'' +
                ", CloseGame='" + closeGame + '\'' +
                ", VendorGameLogUrl='" + vendorGameLogUrl + '\'' +
                ", History='" + history + '\'' +
                ", KeepPlaying='" + keepPlaying + '\'' +
                ", bingoGameHistoryURL='" + bingoGameHistoryURL + '\'' +
                ", FeatureMessage='" + featureMessage + '\'' +
                ", currency='" + currency + '\'' +
                ", sessionTime=" + sessionTime +
                ", inPlayBalance='" + inPlayBalance + '\'' +
                '}'
    }
}
