package com.ralvetro.slidergame.repository

import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageData

import common.Message

import java.util.Vector

import messages.BJSetCards
import messages.BJSideBetResults
import messages.BetNotify
import messages.CurrentSeatNumber
import messages.DealerBetNotify
import messages.GameOver
import messages.MPBJGameResult
import messages.MPBJInsuranceResponse
import messages.MPGameOption
import messages.PlayerBetNotify
import messages.SetBet

/**
 * Contract for blackjack traffic between the game server and Unity, covering both directions.
 */
interface BlackJackGameMessageRepository {

    // Game Server to Unity Messages
    fun sendBetNotifyToUnity(betNotify: BetNotify)
    fun sendBJSideBetResultsToUnity(bJSideBetResults: BJSideBetResults)
    fun sendGameOverToUnity(gameOver: GameOver)
    fun sendBJSetCardsToUnity(bJSetCards: BJSetCards)
    /**
     * New game data comes as an untyped Vector, so implementations must know the element order
     * themselves.
     */
    fun sendNewGameResponseToUnity(newGameData: Vector<Any>)
    fun sendSetBetToUnity(setBet: SetBet)
    fun sendMPBJInsuranceToUnity(mPBJInsuranceResponse: MPBJInsuranceResponse)
    fun sendMPGameOptionToUnity(mPGameOption: MPGameOption)
    fun sendMPBJGameResultToUnity(mPBJGameResult: MPBJGameResult)
    fun sendDealerBetNotifyToUnity(dealerBetNotify: DealerBetNotify)
    /**
     * Hand data is an untyped Vector, like the new game response.
     */
    fun sendCurrentHandDataToUnity(currentHandData: Vector<Any>)
    fun sendPlayerBetNotifyToUnity(playerBetNotify: PlayerBetNotify)
    fun sendCurrentSeatNumberToUnity(currentSeatNumber: CurrentSeatNumber)

    // Unity to GameServer
    fun sendRegularBJDealReqToGameServer(gEMessageData: GEMessageData)
    fun sendSliderBJDealReqToGameServer(gEMessageData: GEMessageData)
    fun sendMPGameOptionsToGameServer(gEMessageData: GEMessageData)
    fun sendMPBJInsuranceToGameServer(gEMessageData: GEMessageData)

    // SendMessageToGameServer
    fun sendMessageToGameServer(message: Message)

    // Game Server Handle Message
    fun handleGameServerMessage(message: Message)

    // Handle UnityMessage
    fun handleUnityMessage(message: GEMessage)

    // Send Message to Unity
    fun sendMessageToUnity(message: GEMessage)
}
