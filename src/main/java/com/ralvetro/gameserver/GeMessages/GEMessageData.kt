/*
 * Holds the mutable state of one game message as public properties. It covers slot reels, free and
 * bonus spins, gamble rounds, blackjack hands and side bets, jackpot pools and autoplay limits.
 * Gson maps it to and from JSON. @SerializedName fixes a property's JSON key, and @Expose marks
 * the properties that a Gson built to require that annotation will read and write. There are no
 * methods, so nothing checks that related properties agree.
 */
package com.ralvetro.gameserver.GeMessages

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import common.messages.CurrencyAmount

import java.util.ArrayList
import java.util.Hashtable
import java.util.Vector

import messages.AutoPlayAllowed
import messages.BonusSpinDetails
import messages.CurrentFreeSpin
import messages.ExtendedPickResult
import messages.FeatureTrigger
import messages.FeatureType
import messages.GambleDetails
import messages.GambleResponse
import messages.GameOver
import messages.NumberType
import messages.PickFeatureResult
import messages.PickResult
import messages.ReelStopPositions
import messages.SlotGameResult
import messages.SlotView
import messages.UnfSlotBetInfo

/**
 * Every property has a default of zero, false, null or an empty-valued object, so callers must
 * null-check the list, map and message-object properties before use.
 */
class GEMessageData {

    var currentSeatNumber: Int = 0
    var amountObj: ArrayList<Long>? = null

    var availableSpins: Int = 0
    var totalSpins: Int = 0
    @Expose
    @SerializedName("reelsData")
    var reelsData: ArrayList<GEReelSet>? = null
    @SerializedName("bonusSpins")
    var bonusFreeSpinInfos: ArrayList<GEBonusFreeSpinInfo>? = null
    var betLimits: ArrayList<GEBetLimitMessage>? = null
    /**
     * Hashtable rejects null keys and null values, so any put with a null throws
     * NullPointerException.
     */
    var actions: Hashtable<String, Int>? = null
    var noOfGames: Int = 0
    var lossLimit: Int = 0
    var winTarget: Int = 0
    var minBalanceTarget: Int = 0
    var maxBalanceTarget: Int = 0
    var isAutoSpin: Boolean = false
    var enableAutoPlay: Boolean = false
    var betType: Int = 0
    var selectedCard: Int = 0
    var itemNo: Int = 0
    var gameInit: Boolean = false
    var gambleAmount: Int = 0
    var gambleRound: Int = 0
    var jpPoolInfos: ArrayList<GEJPPoolInfo>? = null
    /**
     * With Any as the element type, Gson reads JSON numbers into these Vectors as Double and JSON
     * objects as maps, not typed classes.
     */
    var cards: Vector<Any>? = null
    var noOfLines: Int = 0
    var spinResult: Int = 0
    var bonusSpinName: String? = null
    /**
     * totalWin, balance and the bet properties are Long while gambleAmount is Int, so converting
     * between them needs care with values beyond the Int range.
     */
    var totalWin: Long = 0
    var enabaledOptionIds: Any? = null
    var resultType: Int = 0
    var message: String? = null
    var collectType: Int = 0
    var handIndex: Int = 0
    /**
     * seatNo, seatNumber and currentSeatNumber are three separate properties, and nothing here
     * keeps them equal.
     */
    var seatNo: Int = 0
    var seatNumber: Int = 0
    var balance: Long = 0
    var bet: Long = 0
    var betOnHand: Long = 0
    var cardCount: Int = 0
    var gambleType: Int = 0
    /**
     * The star projection allows reading elements only as Any?, so callers cannot add to this
     * Vector through this type.
     */
    var gameData: Vector<*>? = null
    var accountCurrencyBalance: CurrencyAmount? = null
    var tableBalance: Long = 0
    var totalBet: Long = 0
    var currentHandIndex: Int = 0
    var dealerBust: Boolean = false
    var gameSequenceId: String? = null
    var playerHandsPayoffData: Vector<Any>? = null
    var sideBetResult: Vector<Any>? = null
    var dealerOrPlayer: Int = 0
    var featureType: Int = 0
    var playersInfo: Vector<BlackJackPlayerInfoGEMessage>? = null
    var playerSideBet: Long = 0
    var betPerLine: Any? = null
    var insuranceValid: Boolean = false
    /**
     * The default is a boxed Int 0, so equals against 0L is false even though both are zero.
     */
    var dealerSideBet: Any = 0
    var dealerCardSum: Int = 0
    var dealerCardSumA: Int = 0
    var playerBetInfo: Vector<Any>? = null
    var expiryDate: Long = 0
    var insure: Boolean = false
    var bonusBet: Long = 0
    var plusThreeBet: Long = 0
    var actionId: Int = 0
    var betDetails: Hashtable<Any, Any>? = null
    var extendedAttributes: Hashtable<Any, Any>? = null
    var accountCurrency: String? = null
    var selectedOptionId: Int = 0
    var nextGameCounter: Int = 0
    var msgNumber: Int = 0
    var requestName: String? = null
    var userBonusSpinId: Long = 0
    var displayedOptionsForSecs: Long = 0
    var currentHandData: Vector<*>? = null
    var optionSetId: Long = 0
    var errorTitle: String? = null
    var dealerCardInfo: Vector<*>? = null
    var optionSelectedAt: Long = 0
    /**
     * These keys are capitalized to match the message class names, unlike the other properties.
     */
    @Expose
    @SerializedName("GambleDetails")
    var gambleDetails: GambleDetails? = null
    @Expose
    @SerializedName("GambleResponse")
    var gambleResponse: GambleResponse? = null
    @Expose
    @SerializedName("CurrentFreeSpin")
    var currentFreeSpin: CurrentFreeSpin? = null
    @Expose
    @SerializedName("BonusSpinDetails")
    var bonusSpinDetails: BonusSpinDetails? = null
    @Expose
    @SerializedName("SlotGameResult")
    var slotGameResult: SlotGameResult? = null
    @Expose
    @SerializedName("PickFeatureResult")
    var pickFeatureResult: PickFeatureResult? = null
    @Expose
    @SerializedName("GameOver")
    var gameOver: GameOver? = null
    @Expose
    @SerializedName("ReelStopPositions")
    var reelStopPositions: ReelStopPositions? = null
    @Expose
    @SerializedName("SlotView")
    var slotView: SlotView? = null
    @Expose
    @SerializedName("UnfSlotBetInfo")
    var unfSlotBetInfo: UnfSlotBetInfo? = null
    @Expose
    @SerializedName("NumberType")
    var numberType: NumberType? = null
    @Expose
    @SerializedName("FeatureTrigger")
    var featureTrigger: FeatureTrigger? = null
    @Expose
    @SerializedName("PickResult")
    var pickResult: PickResult? = null
    @Expose
    @SerializedName("ExtendedPickResult")
    var extendedPickResult: ExtendedPickResult? = null
    /**
     * Being private with no accessor, this is reachable only through Gson's reflection. It is
     * independent of the isAutoPlayAllowed Boolean below.
     */
    @Expose
    @SerializedName("AutoPlayAllowed")
    private var autoPlayAllowed: AutoPlayAllowed? = null
    // Serialized feature type object, separate from the numeric featureType
    @Expose
    @SerializedName("FeatureType")
    var FeatureType: FeatureType? = null
    var isAutoPlayAllowed = false
    /**
     * These three flags are independent, and nothing prevents more than one from being true at
     * once.
     */
    var playTillAnyWin:Boolean = false
    var playTillFeature:Boolean = false
    var playTillJackpot:Boolean = false

}
