/*
 * Models a new-game response as mutable, nullable properties that Gson maps to the JSON keys named
 * in each SerializedName. Expose marks every property for inclusion when Gson is set to serialize
 * only exposed fields. Each property starts as null, and Gson's default settings leave null fields
 * out of the output.
 */
package com.ralvetro.gameserver.slotgamemodels

import com.ralvetro.gameserver.GeMessages.GEBonusSpinDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import messages.AutoPlayAllowed
import messages.CurrentFreeSpin
import messages.FeatureTrigger
import messages.FeatureType
import messages.GambleDetails
import messages.GameOver
import messages.NumberType
import messages.NumericArray
import messages.PickFeatureResult
import messages.PickResults
import messages.ReelStopPositions
import messages.SlotGameResult
import messages.SlotView
import messages.UnfSlotBetInfo

class SlotMessageNewGameResponse {
    @SerializedName("AutoPlayAllowed")
    @Expose
    var autoPlayAllowed: AutoPlayAllowed? = null

    @SerializedName("BonusSpinDetails")
    @Expose
    var bonusSpinDetails: GEBonusSpinDetails? = null

    @SerializedName("CurrentFreeSpin")
    @Expose
    var currentFreeSpin: CurrentFreeSpin? = null

    @SerializedName("FeatureTrigger")
    @Expose
    var featureTrigger: FeatureTrigger? = null

    @SerializedName("FeatureType")
    @Expose
    var featureType: FeatureType? = null

    @SerializedName("GambleDetails")
    @Expose
    var gambleDetails: GambleDetails? = null

    @SerializedName("GameOver")
    @Expose
    var gameOver: GameOver? = null

    /**
     * Unlike the other keys, this JSON name starts in lowercase and matches the property name
     * exactly.
     */
    @SerializedName("gameSequenceId")
    @Expose
    var gameSequenceId: String? = null

    /**
     * A list, so a single response can carry more than one jackpot win entry.
     */
    @SerializedName("JPWinnerInfo")
    @Expose
    var jpWinnerInfo: ArrayList<SlotGameJPWinnerInfo>? = null

    /**
     * List-valued like NumericArray below, while most other properties hold a single object.
     */
    @SerializedName("NumberType")
    @Expose
    var numberType: ArrayList<NumberType>? = null

    @SerializedName("NumericArray")
    @Expose
    var numericArray: ArrayList<NumericArray>? = null

    @SerializedName("PickFeatureResult")
    @Expose
    var pickFeatureResult: PickFeatureResult? = null

    @SerializedName("PickResults")
    @Expose
    var pickResults: PickResults? = null

    @SerializedName("ReelStopPositions")
    @Expose
    var reelStopPositions: ReelStopPositions? = null

    @SerializedName("SlotGameResult")
    @Expose
    var slotGameResult: SlotGameResult? = null

    @SerializedName("SlotView")
    @Expose
    var slotView: SlotView? = null

    @SerializedName("UnfSlotBetInfo")
    @Expose
    var unfSlotBetInfo: UnfSlotBetInfo? = null
}
