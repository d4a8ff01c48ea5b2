/*
 * Routes roulette traffic between the game server and Unity, but only while the stored
 * LAST_PLAYED_GAME is one of six roulette ids. A GameInitResponse sets peerId, which every
 * outgoing server message carries, and triggers two CasinoRequests. Composite server messages are
 * merged into one GEMessageData and passed to Unity as a RouletteNewGameResponse. Bet limits are
 * forwarded to Unity separately. In the other direction, a Unity RouletteNewGameRequest raises the
 * spin flag and becomes a RouletteNewGameReq for the server. Until an init response arrives,
 * peerId is 0, so anything sent before then goes out with peer 0.
 */
package com.ralvetro.slidergame.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvetro.gameserver.GeMessages.GEBetLimitMessage
import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageArgs
import com.ralvetro.gameserver.GeMessages.GEMessageData
import com.ralvetro.gameserver.GeMessages.SliderEnums
import com.ralvetro.kibana.KibanaSliderLogger
import com.ralvetro.slidergame.pref.SliderGamePref
import com.ralvetro.slidergame.utils.UnitySendMessageHelper
import com.pg.client.connection.PGConnector

import common.Message

import messages.BetLimitMessage
import messages.BetLimitResponse
import messages.CasinoCompositeGameMessage
import messages.CasinoRequest
import messages.GameInitResponse
import messages.GameOver
import messages.NewGameResponse
import messages.RouletteGameResponse
import messages.RouletteNewGameReq
import messages.SetBet

import app.logging.AppLogger

class RouletteGameMessageRepositoryImpl : RouletteGameMessageRepository {

    /**
     * The connector is fetched once when the repository is built, and every server send goes
     * through it.
     */
    var pgConnector = PGConnector.getInstance()

    /**
     * This is reassigned on every GameInitResponse. A later response with no peer id resets it to
     * 0.
     */
    var peerId: Int

    /**
     * Set to true through postValue on each new-game request to the server. postValue allows this
     * off the main thread. Observers read it through rouletteGameSpinEvent.
     */
    val rouletteGameSpin = MutableLiveData<Boolean>()
    val rouletteGameSpinEvent: LiveData<Boolean>
        get() = rouletteGameSpin

    val unfinishedGameStatus = MutableLiveData<SliderEnums.UnfinishedGameStatus>()

    init {
        peerId = 0
    }

    /**
     * A null or non-roulette game id matches no branch, so the message is ignored.
     */
    override fun handleGameServerMessage(message: Message) {
        when (SliderGamePref.get<String>("LAST_PLAYED_GAME")) {
            "ivyslidereuroroulette",
            "ivyblackandyellowroulette",
            "ivyeuroroulettepro",
            "ivyamericanroulette",
            "ivyminislidereuroroulette",
            "ivyamericanroulettepa" -> {
                // Dispatch on the exact message class, not on subclasses
                when (message.javaClass) {
                    // Any other message class is dropped with no log.
                    GameInitResponse::class.java -> {
                        val response = message as GameInitResponse
                        // A missing peer id leaves peerId at 0 and skips the casino requests
                        // below.
                        peerId = response.gamePeerId?.toInt() ?: 0
                        if (response.gamePeerId != null) {
                            sendCasinoRequest()
                        }
                    }

                    CasinoCompositeGameMessage::class.java -> {
                        handleCasinoCompositeGameMessage(message as CasinoCompositeGameMessage)
                    }
                }
            }
        }
    }

    /**
     * Inner messages are read in vector order into one shared GEMessageData. If two messages of
     * the same type appear, the later one's fields win. A BetLimitResponse is sent to Unity at
     * once, apart from the merged data.
     */
    private fun handleCasinoCompositeGameMessage(message: CasinoCompositeGameMessage) {
        val mssg = message.msgsVector
        val rouletteNewGameRequest = GEMessageData()
        mssg.forEach {
            when (it) {
                is BetLimitResponse -> {
                    sendBetLimitResponseToUnity(it)
                }

                is NewGameResponse -> {
                    rouletteNewGameRequest.gameSequenceId = it.gameSequenceId
                }

                is SetBet -> {
                    rouletteNewGameRequest.actionId = it.actionId
                    rouletteNewGameRequest.bet = it.bet
                    rouletteNewGameRequest.bonusBet = it.bonusBet
                }

                is RouletteGameResponse -> {
                    rouletteNewGameRequest.spinResult = it.spinResult
                }

                is GameOver -> {
                    rouletteNewGameRequest.totalWin = it.totalWin
                    rouletteNewGameRequest.tableBalance = it.tableBalance
                }
            }
        }

        // Without a NewGameResponse carrying a sequence id, everything collected is discarded. For
        // example, a composite holding only SetBet and GameOver sends nothing.
        if(rouletteNewGameRequest.gameSequenceId!=null) {
            sendNewGameRequestToUnity(rouletteNewGameRequest)
        }
    }

    override fun handleUnityMessage(geMessage: GEMessage) {
        when (SliderGamePref.get<String>("LAST_PLAYED_GAME")) {
            "ivyslidereuroroulette",
            "ivyblackandyellowroulette",
            "ivyeuroroulettepro",
            "ivyamericanroulette",
            "ivyminislidereuroroulette",
            "ivyamericanroulettepa" -> {
                // valueOf throws IllegalArgumentException for a string that is not in the enum. A
                // null type falls to else.
                when (geMessage.type?.let { SliderEnums.GEMessageType.valueOf(it) }) {
                    SliderEnums.GEMessageType.message -> {
                        when (geMessage.args?.messageType?.let {
                            SliderEnums.GEArgsMessageType.valueOf(
                                it
                            )
                        }) {
                            SliderEnums.GEArgsMessageType.RouletteNewGameRequest -> {
                                // If data is null, nothing is sent and the spin flag stays
                                // unchanged.
                                geMessage.args?.data?.let { sendRouletteNewGameReqToGameServer(it) }
                            }

                            else -> {}
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun sendBetLimitResponseToUnity(betLimitResponse: BetLimitResponse) {
        betLimitResponse.betLimits?.let { list ->
            val betLimitList = ArrayList<GEBetLimitMessage>()

            // Entries that are not BetLimitMessage are skipped. A null betLimits sends nothing,
            // but an empty list still sends a message with an empty list.
            for (i in list.indices) {
                if (list[i] is BetLimitMessage) {
                    (list[i] as BetLimitMessage).let {
                        betLimitList.add(
                            GEBetLimitMessage(
                                it.betId, it.minBet, it.maxBet
                            )
                        )
                    }
                }
            }
            val betLimitData = GEMessageData().apply { betLimits = betLimitList }
            sendMessageToUnity(
                GEMessage(
                    "message",
                    GEMessageArgs().apply {
                        messageType = "BetLimitResponse"
                        data = betLimitData
                    }
                )
            )

        }
    }

    override fun sendMessageToGameServer(message: Message) {

        AppLogger.log("##SG to gameserver", message.toString())
        // Uses whatever peerId holds at call time.
        pgConnector.sendMessageToServer(message, peerId)
    }

    override fun sendMessageToUnity(geMessage: GEMessage) {
        UnitySendMessageHelper.sendMessageToUnity(geMessage)
    }

    override fun sendNewGameRequestToUnity(gameOptionsToSend: GEMessageData) {
        sendMessageToUnity(GEMessage("message", GEMessageArgs().apply {
            messageType = "RouletteNewGameResponse"
            data = gameOptionsToSend
        }))
    }

    override fun sendRouletteNewGameReqToGameServer(gameOptionsToSend: GEMessageData) {
        // The flag is posted before the request is built, so observers see a spin even if the send
        // later throws.
        rouletteGameSpin.postValue(true)
        val rouletteNewGameReq = RouletteNewGameReq()
        // Only betDetails is copied from the Unity data. Any other fields are not forwarded.
        rouletteNewGameReq.betDetails = gameOptionsToSend.betDetails
        KibanaSliderLogger.logRouletteBetInfo(rouletteNewGameReq)
        sendMessageToGameServer(rouletteNewGameReq)
    }

    /**
     * The two requests are sent in fixed order. Only the second is guarded, so an exception from
     * the first reaches handleGameServerMessage and the second is never sent.
     */
    private fun sendCasinoRequest() {
        sendMessageToGameServer(CasinoRequest().apply { requestId = 2012 })
        sendGameInstantUpdateRequest()
    }
    private fun sendGameInstantUpdateRequest() {
        try {
            sendMessageToGameServer(
                CasinoRequest().apply {
                    requestId = 3012
                }
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
