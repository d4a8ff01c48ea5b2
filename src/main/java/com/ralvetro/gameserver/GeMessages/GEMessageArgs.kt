/*
 * Carries the arguments of a message as one mutable object of optional fields: game setup, balance
 * and bet limits, CloudFront locations, currency and bonus-spin flags. Secondary constructors fill
 * only the game name and status, or the message type and data, leaving the rest at their defaults.
 */
package com.ralvetro.gameserver.GeMessages

import com.google.gson.annotations.SerializedName
import java.util.Hashtable
import java.util.Vector
import messages.CurrencyDetails

class GEMessageArgs() {
    var gameName: String? = null
    var status: Boolean = false

    var messageType: String? = null
    var data: GEMessageData? = null

    var accountBalance: Long = 0
    var orientation: Int = 0

    var defaultErrorResponceTime: Int = 0
    var unityGameBundleCount_LRU: Int = 0
    var minBetAmount: Long = 0
    var maxBetAmount: Long = 0
    var defaultBetIndex: Int = 0
    var balance: String? = null
    var language: String? = null
    var state: String? = null
    var brandID: String? = null
    var percent: Int = 0

    /**
     * Maps the JSON key state_name onto stateName; the other properties use their own names as
     * keys.
     */
    @SerializedName("state_name")
    var stateName: String? = null

    var positionalParamters: Vector<*>? = null
    var extendedAttributes: Hashtable<*, *>? = null
    var cloudFrontBaseUrl: String? = null
    var cloudFrontJsonUrl: String? = null
    var cloudFrontJsonVersionId: String? = null
    var cloudFrontJsonFileName: String? = null
    var trackingInformation: CloudFrontTrackingInfo? = null
    var baseURL: String? = null

    var gameCurrencyDetails: CurrencyDetails? = null
    var hasSlotJackpotFeature: Boolean = false
    var minSideBetAmount: Long = 0
    var maxSideBetAmount: Long = 0
    var hasUnfinishedGame: Boolean = false
    var isBonusSpinGame: Boolean = false

    var userBonusSpinId: Long = 0

    constructor(gameName: String?, status: Boolean) : this() {
        this.gameName = gameName;
        this.status = status;
    }

    constructor(gameName: String?) : this() {
        this.gameName = gameName;
    }

    /**
     * A call such as GEMessageArgs("x", null) resolves to this overload, because null cannot be
     * passed as a Boolean.
     */
    constructor(messageType: String?, data: GEMessageData?) : this() {
        this.messageType = messageType;
        this.data = data;
    }



    /**
     * Prints only the four CloudFront fields, so no other property appears in this text.
     */
    override fun toString(): String {
        return "GEMessageArgs(cloudFrontBaseUrl=$cloudFrontBaseUrl, " +
                "cloudFrontJsonUrl=$cloudFrontJsonUrl, cloudFrontJsonVersionId=$cloudFrontJsonVersionId, cloudFrontJsonFileName=" +
                "$cloudFrontJsonFileName)"
    }

}
