/*
 * Bridges a blackjack table between the game server connection and the Unity engine, translating
 * messages in both directions. Server messages enter through handleGameServerMessage and are
 * routed by their exact class. Each is copied field by field into a GEMessageData and wrapped in a
 * GEMessage of type message, whose args carry a type name such as "BJSetCards". Engine messages
 * enter through handleUnityMessage and become server requests, sent with the peerId that an
 * earlier GameInitResponse set. Both entry points act only while the stored last played game is
 * one of six fixed keys, and unfinishedGameStatus is set to in progress on each deal and to
 * completed on each GameOver.
 */
package com.ralvetro.slidergame.repository

import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import com.ralvetro.gameserver.GeMessages.BlackJackPlayerInfoGEMessage
import com.ralvetro.gameserver.GeMessages.GEBetLimitMessage
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.GEMessageData
import com.ralvetro.gameserver.GeMessages.SliderEnums.GEArgsMessageType
import com.ralvetro.gameserver.GeMessages.SliderEnums.GEMessageType
import com.ralvetro.gameserver.GeMessages.SliderEnums.UnfinishedGameStatus
import com.ralvetro.kibana.KibanaSliderLogger
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.UnitySendMessageHelper
import com.pg.client.connection.IPGConnector
import com.pg.client.connection.PGConnector
import common.Message
import java.util.ArrayList
import java.util.Vector
import messages.BJSetCards
import messages.BJSideBetResults
import messages.BetNotify
import messages.CasinoCompositeGameMessage
import messages.CasinoRequest
import messages.CurrentHandIndex
import messages.CurrentSeatNumber
import messages.DealerBetNotify
import messages.GameInitResponse
import messages.GameOver
import messages.MHGNewGameReq
import messages.MHGameBetInfo
import messages.MHPremiumBJGameBetInfo
import messages.MHPremiumBJNewGameReq
import messages.MPBJCurrentPlayerHandData
import messages.MPBJGameResult
import messages.MPBJGameStatus
import messages.MPBJInsuranceReq
import messages.MPBJInsuranceResponse
import messages.MPGameOption
import messages.NewGameResponse
import messages.NumberType
import messages.PickActionReq
import messages.PlayerBetNotify
import messages.SetBet
import messages.TableGameBetLimitMessage
import messages.TableGameBetLimitResponse

/**
 * Holds state shared by both directions: the server peer id used on every outgoing request and the
 * unfinished game status observed from outside this class.
 */
class BlackJackGameMessageRepositoryImpl : BlackJackGameMessageRepository {

    /**
     * Peer id passed with every outgoing server message; it stays 0 until a GameInitResponse
     * arrives, so requests sent before that go out with 0.
     */
    var peerId = 0
    /**
     * Gets UnfinishedGameInProgress when the engine asks to deal and UnfinishedGameCompleted when
     * the server sends GameOver; postValue allows either path to run off the main thread, and
     * observers see only the latest value if two posts land before delivery.
     */
    val unfinishedGameStatus = MutableLiveData<UnfinishedGameStatus>()

    /**
     * Connector through which sendMessageToGameServer sends every request; it is a var, so it can
     * be replaced before messages flow.
     */
    var pgConnector: IPGConnector =
        PGConnector.getInstance()

    override fun handleGameServerMessage(message: Message) {

        // Only handled while one of the blackjack games is the last played game
        when (SliderGamePref.preferences?.getString(
            "LAST_PLAYED_GAME",
            ""
        ) as String) {

            "ivymhpremiumblackjack",
            "ivypremiumblackjackprosp",
            "ivysliderperfectblackjackpro",
            "ivysliderblackjack",
            "ivymhpremiumblackjackes",
            "ivymhperfectblackjackpro" -> {

                // Matching on javaClass compares the exact runtime class, so a subclass of any
                // listed message falls to the else branch instead of matching its parent.
                when (message.javaClass) {
                    GameInitResponse::class.java -> {
                        // Stores the peer id as an Int for sendMessageToGameServer; a later
                        // GameInitResponse overwrites it.
                        peerId =
                            (message as GameInitResponse).gamePeerId.toInt()
                    }

                    CasinoCompositeGameMessage::class.java -> {
                        handleCasinoCompositeGameMessage(message as CasinoCompositeGameMessage)

                    }
                    // Marks the game completed before forwarding, so observers of
                    // unfinishedGameStatus see completion even though the engine message built
                    // from GameOver carries no data.
                    GameOver::class.java -> {
                        unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameCompleted)
                        sendGameOverToUnity(message as GameOver)
                    }

                    CurrentSeatNumber::class.java -> {
                        sendCurrentSeatNumberToUnity(message as CurrentSeatNumber)
                    }
                    else -> {
                        handleBetNotifyMessages(message)

                        handleBetResultsMessages(message)

                        handleMPMessages(message)
                    }


                }
            }
        }


    }

    /**
     * Unpacks a batch of server messages and forwards only one kind, chosen by priority: a
     * NewGameResponse anywhere wins, then MPBJCurrentPlayerHandData, then the first
     * BJSideBetResults, then the first TableGameBetLimitResponse. For example, a batch holding a
     * NewGameResponse and a BJSideBetResults yields one "NewGameResponse" engine message that
     * carries the side bet result inside it, with no separate "BJSideBetResults" message. A null
     * vector is ignored.
     */
    private fun handleCasinoCompositeGameMessage(casinoCompositeGameMessage: CasinoCompositeGameMessage) {
        val vectorObj = casinoCompositeGameMessage.msgsVector ?: return

        // Passes the whole batch so the sender can also pick up game status, seat, hand index and
        // side bet entries from it.
        if (vectorObj.any { it is NewGameResponse }) {
            sendNewGameResponseToUnity(vectorObj)
            return
        }

        if (vectorObj.any { it is MPBJCurrentPlayerHandData }) {
            sendCurrentHandDataToUnity(vectorObj)
            return
        }

        // The return inside apply leaves the whole method, because apply is inline; any bet limits
        // in the same batch are then not handled.
        vectorObj.filterIsInstance<BJSideBetResults>().firstOrNull()?.apply {
            sendBJSideBetResultsToUnity(this)
            return
        }
        // NumberType is forwarded only when a bet limit response is in the same batch, and it is
        // sent after the limit step even if that step found no usable limit.
        vectorObj.filterIsInstance<TableGameBetLimitResponse>().firstOrNull()?.apply {
            handleTableGameBetLimitResponse(this)
            vectorObj.filterIsInstance<NumberType>().firstOrNull()?.apply {
                sendNumberType(this)
            }
        }

    }

    /**
     * Forwards result, side bet, balance and card messages by exact class; anything else is
     * ignored here.
     */
    private fun handleBetResultsMessages(message: Message) {
        when (message.javaClass) {
            MPBJGameResult::class.java -> {
                sendMPBJGameResultToUnity(message as MPBJGameResult)
            }
            BJSideBetResults::class.java -> {
                sendBJSideBetResultsToUnity(message as BJSideBetResults)
            }
            SetBet::class.java -> {
                sendSetBetToUnity(message as SetBet)
            }
            BJSetCards::class.java -> {
                sendBJSetCardsToUnity(message as BJSetCards)
            }
        }
    }

    /**
     * Forwards the three bet notification kinds, each with its own set of fields.
     */
    private fun handleBetNotifyMessages(message: Message) {
        when (message.javaClass) {
            PlayerBetNotify::class.java -> {
                sendPlayerBetNotifyToUnity(message as PlayerBetNotify)
            }
            DealerBetNotify::class.java -> {
                sendDealerBetNotifyToUnity(message as DealerBetNotify)
            }
            BetNotify::class.java -> {
                sendBetNotifyToUnity(message as BetNotify)
            }
        }
    }

    /**
     * Forwards insurance responses and game option offers; any other class is left unhandled.
     */
    private fun handleMPMessages(message: Message) {
        when (message.javaClass) {
            MPBJInsuranceResponse::class.java -> {
                sendMPBJInsuranceToUnity(message as MPBJInsuranceResponse)
            }
            MPGameOption::class.java -> {
                sendMPGameOptionToUnity(message as MPGameOption)
            }
        }
    }

    override fun handleUnityMessage(geMessage: GEMessage) {
        // Unity messages are handled only for these six game keys. Any other key, including an
        // empty or missing one, ignores the message.
        when (SliderGamePref.preferences?.getString(
            "LAST_PLAYED_GAME",
            ""
        ) as String) {
            "ivymhpremiumblackjack",
            "ivypremiumblackjackprosp",
            "ivysliderperfectblackjackpro",
            "ivysliderblackjack",
            "ivymhpremiumblackjackes",
            "ivymhperfectblackjackpro" -> {

                // A null type falls to the empty else branch, but a non-null string that names no
                // GEMessageType constant makes valueOf throw IllegalArgumentException instead of
                // being ignored.
                when (geMessage.type?.let {
                    GEMessageType.valueOf(it)
                }) {
                    GEMessageType.gameLoaded -> {
                        // The engine has finished loading, so the two initial casino requests go
                        // to the server.
                        sendCasinoRequest()
                    }
                    GEMessageType.message -> {
                        val geMessageArgs = geMessage.args

                        if (geMessageArgs != null) {
                            handleBlackJackUnityGEArgs(geMessageArgs)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun handleBlackJackUnityGEArgs(geMessageArgs: GEMessageArgs) {

        // The same valueOf rule applies here: a null messageType is ignored and an unknown name
        // throws. Every branch also needs non-null data, or it does nothing.
        when (geMessageArgs.messageType?.let { GEArgsMessageType.valueOf(it) }) {
            GEArgsMessageType.deal -> {
                unfinishedGameStatus.postValue(UnfinishedGameStatus.UnfinishedGameInProgress)
                // The deal request shape depends on the game key: only "ivysliderblackjack" sends
                // the plain bet request, and the other five keys send the premium request with
                // side bets.
                when (SliderGamePref.preferences?.getString("LAST_PLAYED_GAME", "") as String) {
                    "ivysliderblackjack" -> {
                        geMessageArgs.data?.let { sendSliderBJDealReqToGameServer(it) }
                    }
                    else -> {
                        geMessageArgs.data?.let { sendRegularBJDealReqToGameServer(it) }
                    }
                }

            }
            GEArgsMessageType.MPGameOption -> {
                geMessageArgs.data?.let { sendMPGameOptionsToGameServer(geMessageData = it) }
            }
            GEArgsMessageType.MPGameInsurance -> {
                geMessageArgs.data?.let { sendMPBJInsuranceToGameServer(geMessageData = it) }
            }
            GEArgsMessageType.ChooseYourLimits -> {
                geMessageArgs.data?.let { sendPickActionReqToGameServer(geMessageData = it) }
            }
            else -> {
            }
        }
    }

    /**
     * Builds one MHGameBetInfo per player entry, in entry order, and sends them all in a single
     * new game request; a null player list still sends a request with an empty bet list. The
     * request is passed to the bet info logger only after it is sent.
     */
    override fun sendSliderBJDealReqToGameServer(geMessageData: GEMessageData) {

        val mhgNewGameReq = MHGNewGameReq()

        val betInfoList = Vector<MHGameBetInfo>()

        val playerInfoVector: Vector<BlackJackPlayerInfoGEMessage>? = geMessageData.playersInfo

        playerInfoVector?.let {
            for (i in 0 until it.size) {
                val blackJackPlayerInfoObj = it.get(i)

                val mhGameBetInfo = MHGameBetInfo()
                // The bet arrives untyped, so only Long and Double are read; any other type,
                // including null, leaves the bet at MHGameBetInfo's default.
                if (blackJackPlayerInfoObj.bet is Long) {
                    mhGameBetInfo.bet = blackJackPlayerInfoObj.bet as Long
                } else if (blackJackPlayerInfoObj.bet is Double) {
                    val betVal = (blackJackPlayerInfoObj.bet as Double)
                    // A Double goes through its string form and back before toLong, which
                    // truncates toward zero: 25.0 becomes 25, and 25.9 also becomes 25.
                    mhGameBetInfo.bet = betVal.toString().toDouble().toLong()
                }
                mhGameBetInfo.seatNo = blackJackPlayerInfoObj.seatNo

                betInfoList.add(mhGameBetInfo)
            }
        }
        mhgNewGameReq.betInfo = betInfoList

        sendMessageToGameServer(mhgNewGameReq)

        KibanaSliderLogger.logBlackJackBetInfo(mhgNewGameReq)
    }


    /**
     * Uses the same per-player loop as the slider deal, but each entry also carries a player side
     * bet and a plus three bet, and the request carries one dealer side bet taken from the
     * top-level data. Each of the four amounts is read only when it is a Long or a Double, and a
     * Double is truncated, so 2.5 becomes 2.
     */
    override fun sendRegularBJDealReqToGameServer(geMessageData: GEMessageData) {
        val mhPremiumBJNewGameReq = MHPremiumBJNewGameReq()

        val playerInfoVector: Vector<BlackJackPlayerInfoGEMessage>? =
            geMessageData.playersInfo

        val betInfoList = Vector<MHPremiumBJGameBetInfo>()

        playerInfoVector?.let {
            for (i in 0 until it.size) {
                val blackJackPlayerInfoObj = it.get(i)

                val mhPremiumBJGameBetInfo = MHPremiumBJGameBetInfo()
                when (blackJackPlayerInfoObj.bet) {
                    is Long -> {
                        mhPremiumBJGameBetInfo.bet = blackJackPlayerInfoObj.bet as Long
                    }
                    is Double -> mhPremiumBJGameBetInfo.bet =
                        blackJackPlayerInfoObj.bet.toString().toDouble().toLong()
                }
                when (blackJackPlayerInfoObj.playerSideBet) {
                    is Long -> {
                        mhPremiumBJGameBetInfo.playerSideBet =
                            blackJackPlayerInfoObj.playerSideBet as Long
                    }
                    is Double -> mhPremiumBJGameBetInfo.playerSideBet =
                        (blackJackPlayerInfoObj.playerSideBet as Double).toLong()
                }
                when (blackJackPlayerInfoObj.plusThreeBet) {
                    is Long -> {
                        mhPremiumBJGameBetInfo.plusThreeBet =
                            blackJackPlayerInfoObj.plusThreeBet as Long
                    }
                    is Double -> mhPremiumBJGameBetInfo.plusThreeBet =
                        (blackJackPlayerInfoObj.plusThreeBet as Double).toLong()
                }
                mhPremiumBJGameBetInfo.seatNo = blackJackPlayerInfoObj.seatNo

                betInfoList.add(mhPremiumBJGameBetInfo)
            }
        }
        mhPremiumBJNewGameReq.playerBetInfo = betInfoList

        // dealerSideBet applies to the whole request rather than to a seat; if it is neither a
        // Long nor a Double, the request keeps its default.
        when (geMessageData.dealerSideBet) {
            is Long -> {
                mhPremiumBJNewGameReq.dealerSideBet =
                    geMessageData.dealerSideBet as Long
            }
            is Double -> mhPremiumBJNewGameReq.dealerSideBet =
                (geMessageData.dealerSideBet as Double).toLong()
        }

        sendMessageToGameServer(mhPremiumBJNewGameReq)

        KibanaSliderLogger.logBlackJackPremiumBetInfo(mhPremiumBJNewGameReq)
    }

    /**
     * Copies the insurance choice and the option timing fields unchanged into one request; nothing
     * is checked here.
     */
    override fun sendMPBJInsuranceToGameServer(geMessageData: GEMessageData) {
        val mpbjInsuranceReq = MPBJInsuranceReq()
        mpbjInsuranceReq.insure = geMessageData.insure
        mpbjInsuranceReq.seatNo = geMessageData.seatNo
        mpbjInsuranceReq.optionSetId = geMessageData.optionSetId
        mpbjInsuranceReq.displayedOptionsForSecs = geMessageData.displayedOptionsForSecs
        mpbjInsuranceReq.optionSelectedAt = geMessageData.optionSelectedAt

        sendMessageToGameServer(mpbjInsuranceReq)
    }

    /**
     * Copies the chosen option, hand index and seat into an MPGameOption and always sends it;
     * enabaledOptionIds is filled only when the incoming value converts.
     */
    override fun sendMPGameOptionsToGameServer(geMessageData: GEMessageData) {

        val vectorSize = Vector<Int>()

        val mpGameOption = MPGameOption()

        mpGameOption.selectedOptionId = geMessageData.selectedOptionId
        mpGameOption.currentHandIndex = geMessageData.currentHandIndex
        mpGameOption.seatNo = geMessageData.seatNo

        if (geMessageData.enabaledOptionIds != null) {

            // If the value is not an ArrayList, or an element read during iteration is not an Int,
            // the exception is swallowed and enabaledOptionIds stays unset; vectorSize is assigned
            // only after the loop finishes, so a partial copy is never sent.
            try {
                //Testing for safe conversion.
                val enabaledOptionIds = geMessageData.enabaledOptionIds as ArrayList<Int>
                val size = enabaledOptionIds.size

                // An empty list also leaves enabaledOptionIds unset rather than sending an empty
                // vector.
                if (size > 0) {

                    for (i in enabaledOptionIds.iterator()) {
                        vectorSize.add(i)
                    }
                    mpGameOption.enabaledOptionIds = vectorSize
                }

            } catch (e: Exception) {
            }
        }
        sendMessageToGameServer(mpGameOption)
    }

    /**
     * Every engine-bound message in this class passes through here.
     */
    override fun sendMessageToUnity(geMessage: GEMessage) {
        UnitySendMessageHelper.sendMessageToUnity(geMessage)
    }

    /**
     * Sends two CasinoRequest messages in a fixed order; the second goes through
     * sendGameInstantUpdateRequest.
     */
    private fun sendCasinoRequest() {
        val casinoRequest =
            CasinoRequest()
        casinoRequest.requestId = 2012
        sendMessageToGameServer(casinoRequest)
        sendGameInstantUpdateRequest()
    }

    /**
     * Any exception while sending this second request is printed and swallowed, so
     * handleUnityMessage returns normally even if it fails.
     */
    private fun sendGameInstantUpdateRequest() {
        try {
            val gameAction = CasinoRequest()
            gameAction.requestId = 3012
            sendMessageToGameServer(gameAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs each outgoing message, then sends it addressed with the current peerId.
     */
    override fun sendMessageToGameServer(message: Message) {
        AppLogger.i("##SG to gameserver", message.toString())
        pgConnector.sendMessageToServer(message, peerId)
    }

    /**
     * Copies the card fields one to one into a "BJSetCards" engine message.
     */
    override fun sendBJSetCardsToUnity(bjSetCards: BJSetCards) {

        val geMessageData = GEMessageData()
        geMessageData.betOnHand = bjSetCards.betOnHand
        geMessageData.cardCount = bjSetCards.cardCount
        geMessageData.cards = bjSetCards.cards
        geMessageData.dealerOrPlayer = bjSetCards.dealerOrPlayer
        geMessageData.handIndex = bjSetCards.handIndex

        val geMessageArgs = GEMessageArgs("BJSetCards", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Converts the option id vector into an ArrayList<Int> for the engine; if the vector is null,
     * nothing is sent at all.
     */
    override fun sendMPGameOptionToUnity(mpGameOption: MPGameOption) {
        val enabaledOptionIds: Vector<Int>? =
            mpGameOption.enabaledOptionIds as Vector<Int>?

        val listOfIntegers: ArrayList<Int> = ArrayList()

        if (enabaledOptionIds != null) {
            val vectorSize = enabaledOptionIds.size

            for (i in 0 until vectorSize) {
                // Each element is rendered to text and parsed back, so it must print as a plain
                // integer: 3 gives "3" and then 3.
                val j = "${enabaledOptionIds[i]}".toInt()
                listOfIntegers.add(j)
            }

            val geMessageData = GEMessageData()
            geMessageData.currentHandIndex = mpGameOption.currentHandIndex
            geMessageData.seatNo = mpGameOption.seatNo
            geMessageData.enabaledOptionIds = listOfIntegers
            geMessageData.selectedOptionId = mpGameOption.selectedOptionId

            val geMessageArgs =
                GEMessageArgs(GEArgsMessageType.MPGameOption.name, geMessageData)
            val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

            sendMessageToUnity(geMessage)
        }
    }

    /**
     * Forwards validity, option set, seat number and message number as "MPBJInsuranceResponse".
     */
    override fun sendMPBJInsuranceToUnity(mpBJInsuranceResponse: MPBJInsuranceResponse) {

        val geMessageData = GEMessageData()
        geMessageData.insuranceValid = mpBJInsuranceResponse.insuranceValid
        geMessageData.optionSetId = mpBJInsuranceResponse.optionSetId
        geMessageData.seatNumber = mpBJInsuranceResponse.seatNumber
        geMessageData.msgNumber = mpBJInsuranceResponse.msgNumber


        val geMessageArgs =
            GEMessageArgs("MPBJInsuranceResponse", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards the dealer bust flag, result type and per-hand payoff data as "MPBJGameResult".
     */
    override fun sendMPBJGameResultToUnity(mpBJGameResult: MPBJGameResult) {

        val geMessageData = GEMessageData()
        geMessageData.dealerBust = mpBJGameResult.dealerBust
        geMessageData.resultType = mpBJGameResult.resultType
        geMessageData.playerHandsPayoffData = mpBJGameResult.playerHandsPayoffData

        val geMessageArgs =
            GEMessageArgs("MPBJGameResult", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards seat, bet type, total, main bet, both side bets and message number as
     * "PlayerBetNotify", after logging the incoming message.
     */
    override fun sendPlayerBetNotifyToUnity(playerBetNotify: PlayerBetNotify) {
        AppLogger.i("MORGAN", "playerBetNotify--->$playerBetNotify")
        val geMessageData = GEMessageData()
        geMessageData.seatNo = playerBetNotify.seatNo
        geMessageData.betType = playerBetNotify.betType
        geMessageData.totalBet = playerBetNotify.totalBet
        geMessageData.bet = playerBetNotify.bet
        geMessageData.playerSideBet = playerBetNotify.playerSideBet
        geMessageData.plusThreeBet = playerBetNotify.plusThreeBet
        geMessageData.msgNumber = playerBetNotify.msgNumber

        val geMessageArgs =
            GEMessageArgs("PlayerBetNotify", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards a single bet with its type, seat and message number as "BetNotify".
     */
    override fun sendBetNotifyToUnity(betNotify: BetNotify) {

        val geMessageData = GEMessageData()
        geMessageData.bet = betNotify.bet
        geMessageData.betType = betNotify.betType
        geMessageData.seatNo = betNotify.seatNo
        geMessageData.msgNumber = betNotify.msgNumber

        val geMessageArgs = GEMessageArgs("BetNotify", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards the dealer side bet with its type and message number as "DealerBetNotify"; no seat
     * is set.
     */
    override fun sendDealerBetNotifyToUnity(dealerBetNotify: DealerBetNotify) {

        val geMessageData = GEMessageData()
        geMessageData.betType = dealerBetNotify.betType
        geMessageData.dealerSideBet = dealerBetNotify.dealerSideBet
        geMessageData.msgNumber = dealerBetNotify.msgNumber

        val geMessageArgs = GEMessageArgs("DealerBetNotify", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)

    }

    /**
     * Used both for a standalone BJSideBetResults message and for one picked from a composite
     * batch.
     */
    override fun sendBJSideBetResultsToUnity(bjSideBetResults: BJSideBetResults) {
        val geMessageData = GEMessageData()
        geMessageData.sideBetResult = bjSideBetResults.sideBetResult

        val geMessageArgs =
            GEMessageArgs("BJSideBetResults", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }


    /**
     * Sends an args block with null data; no field of the GameOver message reaches the engine.
     */
    override fun sendGameOverToUnity(gameOver: GameOver) {

        val geMessageArgs = GEMessageArgs("GameOver", null)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Merges several batch entries into one data object; when the same class appears twice, the
     * later entry's fields overwrite the earlier one's.
     */
    override fun sendNewGameResponseToUnity(newGameData: Vector<Any>) {

        val geMessageData = GEMessageData()

        for (obj in newGameData) {
            if (obj is NewGameResponse) {
                geMessageData.gameSequenceId = obj.gameSequenceId
            } else if (obj is MPBJGameStatus) {

                geMessageData.gameData = obj.gameData
                geMessageData.dealerCardInfo = obj.dealerCardInfo
                geMessageData.dealerCardSum = obj.dealerCardSum
                geMessageData.gameInit = obj.gameInit
                geMessageData.dealerCardSumA = obj.dealerCardSumA
            } else if (obj is CurrentSeatNumber) {
                geMessageData.currentSeatNumber = obj.currentSeatNumber
            } else if (obj is CurrentHandIndex) {
                geMessageData.currentHandIndex = obj.currentHandIndex
            } else if (obj is BJSideBetResults) {
                geMessageData.sideBetResult = obj.sideBetResult

            }

        }

        // Sends only when a NewGameResponse supplied a sequence id, so a null gameSequenceId
        // suppresses the whole message.
        if (geMessageData.gameSequenceId != null) {
            val geMessageArgs =
                GEMessageArgs("NewGameResponse", geMessageData)
            val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

            sendMessageToUnity(geMessage)
        }

    }

    /**
     * Merges hand index, seat and hand data from the batch and always sends, leaving a field unset
     * when its entry is absent.
     */
    override fun sendCurrentHandDataToUnity(currentHandData: Vector<Any>) {

        val geMessageData = GEMessageData()

        for (obj in currentHandData) {
            if (obj is CurrentHandIndex) {
                geMessageData.currentHandIndex = obj.currentHandIndex
            } else if (obj is CurrentSeatNumber) {
                geMessageData.currentSeatNumber = obj.currentSeatNumber
            } else if (obj is MPBJCurrentPlayerHandData) {
                geMessageData.currentHandData = obj.currentHandData
            }
        }

        val geMessageArgs =
            GEMessageArgs("currentHandData", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards only the seat number, as "CurrentSeatNumber".
     */
    override fun sendCurrentSeatNumberToUnity(currentSeatNumber: CurrentSeatNumber) {
        val geMessageData = GEMessageData()
        geMessageData.currentSeatNumber = currentSeatNumber.currentSeatNumber

        val geMessageArgs =
            GEMessageArgs("CurrentSeatNumber", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Forwards only the balance from SetBet.
     */
    override fun sendSetBetToUnity(setBet: SetBet) {

        val geMessageData = GEMessageData()
        geMessageData.balance = setBet.balance

        val geMessageArgs =
            GEMessageArgs("SetBet", geMessageData)
        val geMessage = GEMessage(GEMessageType.message.name, geMessageArgs)

        sendMessageToUnity(geMessage)
    }

    /**
     * Turns each TableGameBetLimitMessage into a GEBetLimitMessage with id, min, max and type;
     * entries of any other type are skipped, and a null or fully skipped list sends nothing.
     */
    private fun handleTableGameBetLimitResponse(vectorObj: TableGameBetLimitResponse) {


        val list = ArrayList<GEBetLimitMessage>()

        vectorObj.betLimits?.forEach {

            if (it is TableGameBetLimitMessage) {
                list.add(
                    GEBetLimitMessage(
                        it.betId,
                        it.minBet,
                        it.maxBet,
                        it.betType
                    )
                )
            }
        }

        if (list.size > 0) {
            sendChooseYourLimits(list)
        }
    }

    /**
     * Uses the ChooseYourLimits enum name, the same type name that handleBlackJackUnityGEArgs
     * routes to sendPickActionReqToGameServer when it comes back from the engine.
     */
    private fun sendChooseYourLimits(betLimits: ArrayList<GEBetLimitMessage>) {
        val geMessageData = GEMessageData()
        geMessageData.betLimits = betLimits

        val geMessageArgs = GEMessageArgs(GEArgsMessageType.ChooseYourLimits.name, geMessageData)
        sendMessageToUnity(GEMessage(GEMessageType.message.name, geMessageArgs))
    }

    /**
     * Passes the NumberType object itself rather than copying fields out of it.
     */
    private fun sendNumberType(numberType: NumberType) {
        val geMessageData =
            GEMessageData()
        geMessageData.numberType = numberType
        val geMessageArgs =
            GEMessageArgs("NumberType", geMessageData)
        sendMessageToUnity(GEMessage(GEMessageType.message.name, geMessageArgs))
    }

    /**
     * Answers the engine's ChooseYourLimits message: the engine's itemNo becomes the pick cell
     * number of a PickActionReq.
     */
    private fun sendPickActionReqToGameServer(geMessageData: GEMessageData) {
        val pickActionReq = PickActionReq()
        pickActionReq.pickCellNumber = geMessageData.itemNo
        sendMessageToGameServer(pickActionReq)
    }
}
