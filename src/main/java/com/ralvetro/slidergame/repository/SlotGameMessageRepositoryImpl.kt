/*
 * Bridges a Unity-hosted slot game and the game server: it translates JSON-shaped requests from
 * Unity into server request objects, and server replies back into JSON for Unity. Inbound Unity
 * messages enter through handleUnityMessage, are routed by their type and args messageType, and
 * leave through sendMessageToGameServer. Server messages enter through handleGameServerMessage,
 * where composite replies are sorted by the kinds of elements they contain and folded into one
 * data object per reply. That object is serialized with Gson and passed to sendMessagesToUnity.
 * The two directions share peerId, which is learned from a GameInitResponse and attached to every
 * outgoing server message.
 */
package com.ralvetro.slidergame.repository

import androidx.lifecycle.MutableLiveData

import app.logging.AppLogger

import com.ralvetro.gameserver.GeMessages.GEBonusFreeSpinInfo
import com.ralvetro.gameserver.GeMessages.GEBonusSpinDetails
import com.ralvetro.gameserver.GeMessages.GEJPPoolInfo
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.GEMessageData
import com.ralvetro.gameserver.GeMessages.GEReelSet
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.gameserver.impl.PGConnectionUtils
import com.ralvetro.gameserver.slotgamemodels.SlotGameGEMessage
import com.ralvetro.gameserver.slotgamemodels.SlotGameGEMessageArgs
import com.ralvetro.gameserver.slotgamemodels.SlotGameJPWinnerInfo
import com.ralvetro.gameserver.slotgamemodels.SlotGameJPWinnerInfoMessage
import com.ralvetro.gameserver.slotgamemodels.SlotMessageNewGameResponse
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.UnitySendMessageHelper
import com.google.gson.Gson
import com.pg.client.connection.IPGConnector
import com.pg.client.connection.PGConnector

import common.Message

import java.util.ArrayList
import java.util.Vector

import messages.AutoPlayAllowed
import messages.BonusSpinDetails
import messages.BonusSpinInfo
import messages.CasinoCompositeGameMessage
import messages.CasinoRequest
import messages.CurrentFreeSpin
import messages.EnableAutoPlay
import messages.ExtendedPickResult
import messages.FeatureTrigger
import messages.FeatureType
import messages.GambleDetails
import messages.GambleRequest
import messages.GambleResponse
import messages.GameAvailabilityRes
import messages.GameInitResponse
import messages.GameOver
import messages.JPPoolInfo
import messages.JPWinnerInfo
import messages.JackpotInfo
import messages.NewGameResponse
import messages.NumberType
import messages.NumericArray
import messages.PickActionReq
import messages.PickFeatureResult
import messages.PickResult
import messages.PickResults
import messages.ReelSet
import messages.ReelSetInfo
import messages.ReelStopPositions
import messages.SlotGameResult
import messages.SlotNewGameReq
import messages.SlotView
import messages.SlotsInReel
import messages.TypedPickActionReq
import messages.UnfSlotBetInfo

/**
 * Both entry points do nothing unless the LAST_PLAYED_GAME preference equals one of the listed
 * game identifiers, so one instance can sit in a shared message path and ignore other games.
 */
class SlotGameMessageRepositoryImpl : SlotGameMessageRepository {
    /**
     * Driven by Unity GameState messages: SpinStart posts UnfinishedGameInProgress and GameOver
     * posts UnfinishedGameCompleted; it holds no value until the first such message arrives.
     */
    val unfinishedGameStatus: MutableLiveData<SliderEnums.UnfinishedGameStatus> =
        MutableLiveData<SliderEnums.UnfinishedGameStatus>()
    /**
     * Assigned in the init block from the PGConnector singleton; every server-bound message goes
     * through it.
     */
    var pgConnector: IPGConnector
    /**
     * Folds one composite server reply into a single SlotMessageNewGameResponse and sends it to
     * Unity as a "NewGameResponse" message. Single-valued element types overwrite each other, so
     * if a vector holds two SlotGameResult entries the later one wins. JPWinnerInfo, NumericArray
     * and NumberType accumulate into lists instead. Any exception is printed and nothing is sent.
     */
    private fun sendNewGameResponse(vector: Vector<*>) {
        try {
            val slotMessageNewGameResponse = SlotMessageNewGameResponse()
            val geBonusSpinDetails = GEBonusSpinDetails()
            val jackpotWinnerList: ArrayList<SlotGameJPWinnerInfo> = ArrayList()
            val numericArrayList: ArrayList<NumericArray> = ArrayList()
            val numberTypeArrayList: ArrayList<NumberType> = ArrayList()
            var i = 0
            val length = vector.size
            while (i < length) {
                val element = vector[i]
                // The branches test exact element types in sequence; elements of any other type
                // are skipped without error.
                if (element is NewGameResponse) {
                    slotMessageNewGameResponse.gameSequenceId = element.gameSequenceId
                } else if (element is ReelStopPositions) {
                    slotMessageNewGameResponse.reelStopPositions = element
                } else if (element is SlotGameResult) {
                    slotMessageNewGameResponse.slotGameResult = element
                } else if (element is GambleDetails) {
                    slotMessageNewGameResponse.gambleDetails = element
                } else if (element is FeatureTrigger) {
                    slotMessageNewGameResponse.featureTrigger = element
                } else if (element is FeatureType) {
                    slotMessageNewGameResponse.featureType = element
                } else if (element is CurrentFreeSpin) {
                    slotMessageNewGameResponse.currentFreeSpin = element
                } else if (element is AutoPlayAllowed) {
                    slotMessageNewGameResponse.autoPlayAllowed = element
                } else if (element is GameOver) {
                    slotMessageNewGameResponse.gameOver = element
                } else if (element is JPWinnerInfo) {
                    // Each jackpot win is copied into a Unity-side model, with its template id,
                    // parameter values and LP flag rewrapped, so that three winners in one reply
                    // produce three list entries.
                    val jackpotWinnerSingle = SlotGameJPWinnerInfo()
                    val message = SlotGameJPWinnerInfoMessage(
                        element.getMessage().getTemplateID(),
                        element.getMessage().getParameterValues(),
                        element.getMessage().isLPElement
                    )
                    jackpotWinnerSingle.message = message
                    jackpotWinnerSingle.gameName = element.gameName
                    jackpotWinnerSingle.jackpotInstanceId = element.jackpotInstanceId
                    jackpotWinnerSingle.winAmount = element.winAmount
                    jackpotWinnerSingle.jackpotLevel = element.jackpotLevel
                    jackpotWinnerList.add(jackpotWinnerSingle)
                } else if (element is UnfSlotBetInfo) {
                    slotMessageNewGameResponse.unfSlotBetInfo = element
                } else if (element is SlotView) {
                    slotMessageNewGameResponse.slotView = element
                } else if (element is NumericArray) {
                    numericArrayList.add(element)
                } else if (element is NumberType) {
                    numberTypeArrayList.add(element)
                } else if (element is BonusSpinDetails) {
                    // Bonus spin details are forwarded only when the authorize info exists,
                    // carries a features config and has BFS enabled; otherwise the element is
                    // dropped and bonusSpinDetails stays unset.
                    var isEnabledBFS = false
                    val info = PGConnectionUtils.sliderAuthorize
                    val featuresConfig = info?.enableDisableSliderFeaturesConfig
                    if (featuresConfig != null) {
                        isEnabledBFS = featuresConfig.isEnabledBFS
                    }
                    if (isEnabledBFS) {
                        geBonusSpinDetails.totalSpins = element.totalSpins
                        geBonusSpinDetails.availableSpins = element.availableSpins
                        geBonusSpinDetails.totalWin = element.totalWin
                        geBonusSpinDetails.accountCurrency = element.accountCurrency
                        geBonusSpinDetails.isBonusSpinsCompleted =
                            element.isBonusSpinsCompleted
                        geBonusSpinDetails.userBonusSpinId = element.userBonusSpinId
                        geBonusSpinDetails.bonusSpinName = element.bonusSpinName
                        geBonusSpinDetails.unfinishedBFSGames = element.unfinishedBFSGames
                        geBonusSpinDetails.msgNumber = element.msgNumber
                        slotMessageNewGameResponse.bonusSpinDetails = geBonusSpinDetails
                    }
                } else if (element is PickFeatureResult) {
                    slotMessageNewGameResponse.pickFeatureResult = element
                } else if (element is PickResults) {
                    slotMessageNewGameResponse.pickResults = element
                }
                i++
            }
            // Lists are attached only when non-empty, so Unity sees these fields at their default
            // rather than as empty arrays.
            if (jackpotWinnerList.size > 0) {
                slotMessageNewGameResponse.jpWinnerInfo = jackpotWinnerList
            }
            if (numberTypeArrayList.size > 0) {
                slotMessageNewGameResponse.numberType = numberTypeArrayList
            }
            if (numericArrayList.size > 0) {
                slotMessageNewGameResponse.numericArray = numericArrayList
            }
            // Unity receives an envelope of type "message" whose args name the payload kind; every
            // other Unity-bound method uses the same shape.
            val messageArgs =
                SlotGameGEMessageArgs("NewGameResponse", slotMessageNewGameResponse)
            val message = SlotGameGEMessage("message", messageArgs)
            sendMessagesToUnity(Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the gamble choice from Unity into a GambleRequest; collectType and gambleType map
     * onto the collect and gamble identifiers.
     */
    private fun sendGambleReq(geMessageData: GEMessageData) {
        try {
            val gambleRequest = GambleRequest()
            gambleRequest.gambleRound = geMessageData.gambleRound
            gambleRequest.selectedCard = geMessageData.selectedCard
            gambleRequest.gambleAmount = geMessageData.gambleAmount
            gambleRequest.collectIdentifier = geMessageData.collectType
            gambleRequest.gambleIdentifier = geMessageData.gambleType
            sendMessageToGameServer(gambleRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles Unity's FeatureTypeRequest by sending a typed pick for the chosen cell; compare
     * sendFeatureRequest, which sends the untyped PickActionReq.
     */
    private fun sendFeatureTypeReq(geMessageData: GEMessageData) {
        try {
            val typedPickActionReq = TypedPickActionReq()
            typedPickActionReq.pickCellNumber = geMessageData.itemNo
            sendMessageToGameServer(typedPickActionReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the "FeatureType" message from a pick reply. A null vector still produces a message
     * with an empty GEMessageData, and repeated element types keep the last occurrence.
     */
    private fun sendFeatureTypeRes(vector: Vector<*>?) {
        try {
            val sliderMessageData = GEMessageData()
            // A null vector skips the loop but still reaches the send below.
            vector?.let {
                var i = 0
                val length = vector.size
                while (i < length) {
                    val element = vector[i]
                    if (element is ExtendedPickResult) {
                        sliderMessageData.extendedPickResult = element
                    } else if (element is PickFeatureResult) {
                        sliderMessageData.pickFeatureResult = element
                    } else if (element is CurrentFreeSpin) {
                        sliderMessageData.currentFreeSpin = element
                    } else if (element is PickResult) {
                        sliderMessageData.pickResult = element
                    } else if (element is GameOver) {
                        sliderMessageData.gameOver = element
                    } else if (element is BonusSpinDetails) {
                        sliderMessageData.bonusSpinDetails = element
                    } else if (element is FeatureType) {
                        sliderMessageData.FeatureType = element
                    }
                    i++
                }
            }
            // Reached both for replies holding an ExtendedPickResult and for those holding a plain
            // PickResult, because both dispatch branches call this method.
            val sliderMessageArgs = GEMessageArgs("FeatureType", sliderMessageData)
            val sliderMessage = GEMessage("message", sliderMessageArgs)
            sendMessagesToUnity(Gson().toJson(sliderMessage))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles Unity's FeatureRequest with an untyped pick for the chosen cell.
     */
    private fun sendFeatureRequest(geMessageData: GEMessageData) {
        try {
            val pickActionReq = PickActionReq()
            pickActionReq.pickCellNumber = geMessageData.itemNo
            sendMessageToGameServer(pickActionReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called when Unity reports gameLoaded; it sends two CasinoRequest messages back to back,
     * first id 2012 and then, through sendGameInstantUpdateRequest, id 3012.
     */
    private fun sendCasinoReq() {
        try {
            val casinoRequest = CasinoRequest()
            // The id alone selects what the server returns; the request carries no other fields.
            casinoRequest.requestId = 2012
            sendMessageToGameServer(casinoRequest)
            sendGameInstantUpdateRequest()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the second CasinoRequest of the gameLoaded sequence; its own try block means a failure
     * here is printed without affecting the first request already sent.
     */
    private fun sendGameInstantUpdateRequest() {
        try {
            val casinoRequest = CasinoRequest()
            casinoRequest.requestId = 3012
            sendMessageToGameServer(casinoRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses one handler per composite reply. The when takes the first matching branch in order,
     * so a vector holding both a NewGameResponse and a ReelSetInfo is handled only as a new-game
     * response.
     */
    private fun handleCasinoCompositeGameMessage(casinoCompositeGameMessage: CasinoCompositeGameMessage) {
        try {
            // A composite without a message vector is ignored.
            val vector = casinoCompositeGameMessage.msgsVector ?: return
            when {
                vector.any { it is NewGameResponse } -> {
                    sendNewGameResponse(vector)
                }

                vector.any { it is GambleResponse } -> {
                    sendGambleResponse(vector)
                }

                vector.any { it is ExtendedPickResult } -> {
                    sendFeatureTypeRes(vector)
                }

                vector.any { it is PickResult } -> {
                    sendFeatureTypeRes(vector)
                }

                vector.any { it is ReelSetInfo } -> {
                    sendReelSet(vector)
                }

                else -> {
                    // In the fallback branch a JackpotInfo wins: only the first one found is
                    // forwarded, and the method returns without checking for reel stops.
                    vector.find { it is JackpotInfo }.let {
                        if (it != null) {
                            sendJackpotInfo(it as JackpotInfo)
                            return
                        }
                    }
                    // An empty vector sends nothing.
                    if (vector.isEmpty()) {
                        return
                    }
                    // A reply with reel stops but no NewGameResponse, for example a follow-up spin
                    // result, is still sent to Unity as a NewGameResponse.
                    if (vector.any { it is ReelStopPositions }) {
                        sendNewGameResponse(vector)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Converts jackpot pool amounts into a "Jackpot" message, but only when authorize info exists
     * and has jackpots enabled for slot games; otherwise the info is dropped silently.
     */
    private fun sendJackpotInfo(message: JackpotInfo) {
        val info = PGConnectionUtils.sliderAuthorize
        if (info != null && info.enableJackpotForSlotGames) {
            try {
                val jpPoolInfos = message.jpPoolInfos
                val data = GEMessageData()
                val jpPoolInfoList: ArrayList<GEJPPoolInfo> = ArrayList()
                if (jpPoolInfos != null) {
                    var i = 0
                    val size = jpPoolInfos.size
                    while (i < size) {
                        // Entries that are not JPPoolInfo are skipped, so a vector of three
                        // entries with one foreign object yields two pools.
                        if (jpPoolInfos.get(i) is JPPoolInfo) {
                            val poolInfo: JPPoolInfo = jpPoolInfos.get(i) as JPPoolInfo
                            val jackpotName = poolInfo.jackpotName
                            val poolAmount = poolInfo.poolAmount
                            val amount = poolAmount.getAmount()
                            jpPoolInfoList.add(GEJPPoolInfo(jackpotName, amount))
                        }
                        i++
                    }
                }
                // With no usable pools the message is still sent, with jpPoolInfos left unset.
                if (jpPoolInfoList.size > 0) {
                    data.jpPoolInfos = jpPoolInfoList
                }
                val messageArgs = GEMessageArgs("Jackpot", data)
                val sliderMessage = GEMessage("message", messageArgs)
                sendMessagesToUnity(Gson().toJson(sliderMessage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Relays a standalone AutoPlayAllowed server message to Unity with its allowed flag and
     * nextGameCounter.
     */
    private fun sendAutoPlayRes(autoPlayAllowed: AutoPlayAllowed) {
        try {
            val data = GEMessageData()
            data.isAutoPlayAllowed = autoPlayAllowed.isAutoPlayAllowed
            data.nextGameCounter = autoPlayAllowed.nextGameCounter
            val args = GEMessageArgs("AutoPlayAllowed", data)
            val message = GEMessage("message", args)
            sendMessagesToUnity(Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns Unity's NewSpinRequest into a SlotNewGameReq.
     */
    private fun sendSpin(data: GEMessageData) {
        try {
            val slotNewGameReq = SlotNewGameReq()
            val betPerLine = data.betPerLine
            if (betPerLine != null) {
                // The bet must arrive as a Double; toLong drops the fraction, so 2.75 becomes 2. A
                // non-Double value throws ClassCastException, which is caught below and means no
                // spin is sent.
                slotNewGameReq.betPerLine = (betPerLine as Double).toLong()
            }
            // Line count and auto flag are copied as given; when betPerLine is null, the request
            // keeps its default bet.
            slotNewGameReq.isAutoSpin = data.isAutoSpin
            slotNewGameReq.noOfLines = data.noOfLines
            sendMessageToGameServer(slotNewGameReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns Unity's enableAutoPlay args into an EnableAutoPlay request with stop conditions; the
     * bet follows the same Double-to-Long truncation as sendSpin.
     */
    private fun sendAutoPlay(data: GEMessageData) {
        try {
            val enableAutoPlay = EnableAutoPlay()
            val betPerLine = data.betPerLine
            if (betPerLine != null) {
                enableAutoPlay.betPerLine = (betPerLine as Double).toLong()
            }
            enableAutoPlay.isEnableAutoPlay = data.enableAutoPlay
            // The targets are converted with toLong, so fractional limits are truncated, for
            // example 10.9 becomes 10.
            enableAutoPlay.lossLimitTarget = data.lossLimit.toLong()
            enableAutoPlay.maxBalanceTarget = data.maxBalanceTarget.toLong()
            enableAutoPlay.minBalanceTarget = data.minBalanceTarget.toLong()
            enableAutoPlay.noOfGames = data.noOfGames
            enableAutoPlay.winTarget = data.winTarget.toLong()
            enableAutoPlay.isPlayTillAnyWin = data.playTillAnyWin
            enableAutoPlay.isPlayTillFeature = data.playTillFeature
            enableAutoPlay.isPlayTillJackpot = data.playTillJackpot
            enableAutoPlay.noOfLines = data.noOfLines
            sendMessageToGameServer(enableAutoPlay)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles Unity's lowercase "feature" message. Unlike the other senders it accepts null data,
     * and then sends a PickActionReq with its cell number left at the default.
     */
    private fun sendFeature(data: GEMessageData?) {
        try {
            val typedPickActionReq = PickActionReq()
            if (data != null) {
                typedPickActionReq.pickCellNumber = data.itemNo
            }
            // The request is sent whether or not data was present.
            sendMessageToGameServer(typedPickActionReq)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches Unity "message" args by messageType. Every branch except feature requires
     * non-null data and otherwise does nothing. A messageType not in GEArgsMessageType makes
     * valueOf throw IllegalArgumentException, which is caught and printed. Enum values without a
     * branch are ignored.
     */
    private fun processSlotGameGEArgs(args: GEMessageArgs?) {
        try {
            args?.messageType?.let {
                val geArgsMessageType = SliderEnums.GEArgsMessageType.valueOf(it)
                when (geArgsMessageType) {
                    SliderEnums.GEArgsMessageType.feature -> {
                        sendFeature(args.data)
                    }

                    SliderEnums.GEArgsMessageType.NewSpinRequest -> {
                        args.data?.let { sendSpin(it) }
                    }

                    SliderEnums.GEArgsMessageType.FeatureRequest -> {
                        args.data?.let { sendFeatureRequest(it) }
                    }

                    SliderEnums.GEArgsMessageType.FeatureTypeRequest -> {
                        args.data?.let { sendFeatureTypeReq(it) }
                    }

                    SliderEnums.GEArgsMessageType.GambleRequest -> {
                        args.data?.let { sendGambleReq(it) }
                    }

                    SliderEnums.GEArgsMessageType.enableAutoPlay -> {
                        args.data?.let { sendAutoPlay(it) }
                    }

                    else -> {}
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Defaults to 0 until a GameInitResponse with a gamePeerId arrives; server messages sent
     * before then carry 0.
     */
    var peerId = 0

    /**
     * Runs after the property initializers above, and guarantees pgConnector is set before any
     * send.
     */
    init {
        pgConnector = PGConnector.getInstance()
    }

    /**
     * Flattens every ReelSetInfo in the reply into GEReelSet entries and sends them as a "reelset"
     * message. The list is shared across ReelSetInfo elements, so entries from all of them
     * accumulate, while extendedAttributes come from the last one with reel data.
     */
    private fun sendReelSet(vector: Vector<*>?) {
        try {
            val sliderMessageData = GEMessageData()
            val geReelSetArrayList: ArrayList<GEReelSet> = ArrayList<GEReelSet>()
            vector?.let {
                var i = 0
                while (i < vector.size) {
                    if (vector[i] is ReelSetInfo) {
                        val reelSetInfo = vector[i] as ReelSetInfo
                        // A ReelSetInfo without reelsData contributes nothing and leaves reelsData
                        // and extendedAttributes untouched.
                        reelSetInfo.reelsData?.let {
                            val count = reelSetInfo.reelsData.size
                            var j = 0
                            while (j < count) {
                                val geReelSet = GEReelSet()
                                if (reelSetInfo.reelsData[j] is ReelSet) {
                                    val reelSet = reelSetInfo.reelsData[j] as ReelSet
                                    val slotsInReels = reelSet.reelSet
                                    val slotsInReelArrayList: ArrayList<SlotsInReel> =
                                        ArrayList<SlotsInReel>()
                                    var k = 0
                                    while (k < slotsInReels.size) {
                                        slotsInReelArrayList.add(slotsInReels[k] as SlotsInReel)
                                        k += 1
                                    }
                                    // Each slot is cast to SlotsInReel while copying; a foreign
                                    // element throws ClassCastException, caught by the outer
                                    // handler, and then nothing is sent.
                                    geReelSet.reelSet = slotsInReelArrayList
                                    geReelSet.reelSetNo = reelSet.getReelSetNo()
                                    geReelSet.reelSetIdentifier = reelSet.getReelSetIdentifier()
                                }
                                // The entry is added even when the element was not a ReelSet, so
                                // the output count matches reelsData size, with empty GEReelSet
                                // placeholders.
                                geReelSetArrayList.add(geReelSet)
                                j++
                            }
                            sliderMessageData.reelsData = geReelSetArrayList
                            sliderMessageData.extendedAttributes =
                                reelSetInfo.extendedReelAttributes
                        }
                    }
                    i += 1
                }
            }
            // Sent even when the vector is null or holds no reel data, with an empty payload.
            val sliderMessageArgs = GEMessageArgs("reelset", sliderMessageData)
            val sliderMessage = GEMessage("message", sliderMessageArgs)
            sendMessagesToUnity(Gson().toJson(sliderMessage))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collects a gamble reply and its companions into one "GambleResponse" message; later
     * duplicates of a type replace earlier ones.
     */
    private fun sendGambleResponse(vector: Vector<*>?) {
        try {
            val sliderMessageData = GEMessageData()
            vector?.let {
                var i = 0
                val length = vector.size
                while (i < length) {
                    val element = vector[i]
                    // Other element types fall through the when without effect.
                    when (element) {
                        is GambleResponse -> {
                            sliderMessageData.gambleResponse = element
                        }
                        is GameOver -> {
                            sliderMessageData.gameOver = element
                        }
                        is NumberType -> {
                            sliderMessageData.numberType = element
                        }
                        is UnfSlotBetInfo -> {
                            sliderMessageData.unfSlotBetInfo = element
                        }
                        is ReelStopPositions -> {
                            sliderMessageData.reelStopPositions = element
                        }
                    }
                    i++
                }
            }
            val sliderMessageArgs = GEMessageArgs("GambleResponse", sliderMessageData)
            val sliderMessage = GEMessage("message", sliderMessageArgs)
            sendMessagesToUnity(Gson().toJson(sliderMessage))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entry point for server messages. The when compares the exact runtime class, so subclasses of
     * these message types do not match, and any other class is ignored.
     */
    override fun handleGameServerMessage(message: Message) {
        // A missing preference value falls back to the empty default, which matches none of the
        // identifiers below.
        val lastPlayedGameIdentifier: String = SliderGamePref.preferences
            ?.getString("LAST_PLAYED_GAME", "") as String
        // Only the slider slot games are handled by this repository
        if (lastPlayedGameIdentifier == "ivymgmgrandmillionspa"
            || lastPlayedGameIdentifier == "ivyborgatacashspinnerpa"
            || lastPlayedGameIdentifier == "ivymgmgrandmillions"
            || lastPlayedGameIdentifier == "ivyborgatacashspinner"
            || lastPlayedGameIdentifier == "ivybisonfury"
            || lastPlayedGameIdentifier == "ivybisonfurypa"
        ) {
            when (message.javaClass) {
                CasinoCompositeGameMessage::class.java -> {
                    handleCasinoCompositeGameMessage(message as CasinoCompositeGameMessage)
                }
                GameInitResponse::class.java -> {
                    val gameInitResponse = message as GameInitResponse
                    // Stores the server-assigned peer id used by every later
                    // sendMessageToGameServer call; toInt truncates it to 32 bits.
                    gameInitResponse.gamePeerId?.let {
                        peerId = it.toInt()
                    }
                }
                AutoPlayAllowed::class.java -> {
                    sendAutoPlayRes(message as AutoPlayAllowed)
                }
                // Bonus free-spin offers are forwarded only when authorize info, its features
                // config and the BFS flag are all present and true.
                GameAvailabilityRes::class.java -> {
                    val info = PGConnectionUtils.sliderAuthorize
                    if (info != null) {
                        val featuresConfig = info.enableDisableSliderFeaturesConfig
                        if (featuresConfig != null && featuresConfig.isEnabledBFS) {
                            checkForBonusFreeSpins(message as GameAvailabilityRes)
                        }
                    }
                }
            }
        }
    }

    /**
     * Entry point for Unity messages: "message" routes args to the server, gameLoaded triggers the
     * casino requests, and GameState updates unfinishedGameStatus. Other types are ignored, as is
     * a null type.
     */
    override fun handleUnityMessage(geMessage: GEMessage) {
        val lastPlayedGameIdentifier: String = SliderGamePref.preferences
            ?.getString("LAST_PLAYED_GAME", "") as String
        // Only the slider slot games are handled by this repository
        if (lastPlayedGameIdentifier == "ivymgmgrandmillionspa"
            || lastPlayedGameIdentifier == "ivyborgatacashspinnerpa"
            || lastPlayedGameIdentifier == "ivymgmgrandmillions"
            || lastPlayedGameIdentifier == "ivyborgatacashspinner"
            || lastPlayedGameIdentifier == "ivybisonfury"
            || lastPlayedGameIdentifier == "ivybisonfurypa"
        ) {
            // This valueOf is not inside a try, so an unknown type name raises
            // IllegalArgumentException to the caller.
            when (geMessage.type?.let { SliderEnums.GEMessageType.valueOf(it) }) {
                SliderEnums.GEMessageType.message -> {
                    processSlotGameGEArgs(geMessage.args)
                }
                SliderEnums.GEMessageType.gameLoaded -> {
                    // Sends both casino requests once Unity reports the game is loaded.
                    sendCasinoReq()
                }
                SliderEnums.GEMessageType.GameState -> {
                    // An unknown state name is caught and printed; states other than SpinStart and
                    // GameOver leave the LiveData as it is.
                    geMessage.args?.state?.let {
                        try {
                            val gameState = SliderEnums.GameState.valueOf(it)
                            when (gameState) {
                                SliderEnums.GameState.SpinStart -> {
                                    // postValue hands the change to the main thread, so observers
                                    // see only the latest value if several arrive quickly.
                                    unfinishedGameStatus.postValue(
                                        SliderEnums.UnfinishedGameStatus.UnfinishedGameInProgress
                                    )
                                }
                                SliderEnums.GameState.GameOver -> {
                                    unfinishedGameStatus.postValue(
                                        SliderEnums.UnfinishedGameStatus.UnfinishedGameCompleted
                                    )
                                }
                                else -> {}
                            }
                        } catch (e: java.lang.IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Copies each server bonus free-spin offer into a GEBonusFreeSpinInfo and sends the list as a
     * "bonusFreespinResponse" message; a null or empty offer vector sends nothing.
     */
    private fun checkForBonusFreeSpins(geGameAvailabilityRes: GameAvailabilityRes) {
        if (geGameAvailabilityRes.bonusSpinInfos == null || geGameAvailabilityRes.bonusSpinInfos.size <= 0) {
            return
        }
        val bonusSpinInfoList: Vector<*> = geGameAvailabilityRes.bonusSpinInfos
        val sliderMessageData = GEMessageData()
        val bonusFreeSpinInfoArrayList: ArrayList<GEBonusFreeSpinInfo> =
            ArrayList()
        for (i in bonusSpinInfoList.indices) {
            // Every element is cast to BonusSpinInfo. This method has no try block, so a foreign
            // element throws out to handleGameServerMessage.
            val bonusSpinInfo = bonusSpinInfoList[i] as BonusSpinInfo
            val geBonusFreeSpinInfo = GEBonusFreeSpinInfo()
            geBonusFreeSpinInfo.userBonusSpinId = bonusSpinInfo.userBonusSpinId
            geBonusFreeSpinInfo.totalSpins = bonusSpinInfo.totalSpins
            geBonusFreeSpinInfo.availableSpins = bonusSpinInfo.availableSpins
            geBonusFreeSpinInfo.betPerLine = bonusSpinInfo.betPerLine
            geBonusFreeSpinInfo.accountCurrency = bonusSpinInfo.accountCurrency
            geBonusFreeSpinInfo.expiryDate = bonusSpinInfo.expiryDate
            geBonusFreeSpinInfo.bonusSpinName = bonusSpinInfo.bonusSpinName
            geBonusFreeSpinInfo.totalWin = bonusSpinInfo.totalWin
            geBonusFreeSpinInfo.extendedAttributes = bonusSpinInfo.extendedAttributes
            geBonusFreeSpinInfo.msgNumber = bonusSpinInfo.msgNumber
            bonusFreeSpinInfoArrayList.add(geBonusFreeSpinInfo)
        }
        // Here the list is always attached, because the early return already guarantees at least
        // one offer.
        sliderMessageData.bonusFreeSpinInfos = bonusFreeSpinInfoArrayList
        val sliderMessageArgs = GEMessageArgs("bonusFreespinResponse", sliderMessageData)
        val sliderMessage = GEMessage("message", sliderMessageArgs)
        sendMessagesToUnity(Gson().toJson(sliderMessage))
    }

    /**
     * Single exit toward the server: logs the message text, then sends it with the current peerId.
     */
    fun sendMessageToGameServer(message: Message) {
        AppLogger.log("##SG to gameserver", message.toString())
        pgConnector.sendMessageToServer(message, peerId)
    }

    /**
     * Single exit toward Unity; every caller passes a Gson-serialized GEMessage or
     * SlotGameGEMessage envelope.
     */
    fun sendMessagesToUnity(message: String) {
        UnitySendMessageHelper.sendMessageToUnity(message)
    }

}
