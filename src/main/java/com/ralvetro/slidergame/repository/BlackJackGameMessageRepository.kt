/*
 * Declares the contract for relaying blackjack traffic in both directions. The send...ToUnity
 * methods take typed game-server messages bound for Unity, and the send...ToGameServer methods
 * take GEMessageData coming from Unity. The generic entry points take raw Message and GEMessage
 * objects, and each implementation decides how to dispatch them.
 */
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

interface BlackJackGameMessageRepository {

    // Game Server to Unity Messages
    fun sendBetNotifyToUnity(betNotify: BetNotify)
    fun sendBJSideBetResultsToUnity(bjSideBetResults: BJSideBetResults)
    fun sendGameOverToUnity(gameOver: GameOver)
    fun sendBJSetCardsToUnity(bjSetCards: BJSetCards)
    /**
     * The new-game payload is an untyped Vector<Any>, so no message class here describes its
     * elements.
     */
    fun sendNewGameResponseToUnity(newGameData: Vector<Any>)
    fun sendSetBetToUnity(setBet: SetBet)
    fun sendMPBJInsuranceToUnity(mpBJInsuranceResponse: MPBJInsuranceResponse)
    fun sendMPGameOptionToUnity(mpGameOption: MPGameOption)
    fun sendMPBJGameResultToUnity(mpBJGameResult: MPBJGameResult)
    fun sendDealerBetNotifyToUnity(dealerBetNotify: DealerBetNotify)
    /**
     * Like the new-game response, the current hand data arrives as an untyped Vector<Any>.
     */
    fun sendCurrentHandDataToUnity(currentHandData: Vector<Any>)
    fun sendPlayerBetNotifyToUnity(playerBetNotify: PlayerBetNotify)
    fun sendCurrentSeatNumberToUnity(currentSeatNumber: CurrentSeatNumber)

    // Unity to GameServer
    fun sendRegularBJDealReqToGameServer(geMessageData: GEMessageData)
    /**
     * Regular and slider deal requests get separate entry points, although both take the same
     * GEMessageData type.
     */
    fun sendSliderBJDealReqToGameServer(geMessageData: GEMessageData)
    fun sendMPGameOptionsToGameServer(geMessageData: GEMessageData)
    fun sendMPBJInsuranceToGameServer(geMessageData: GEMessageData)

    // SendMessageToGameServer
    fun sendMessageToGameServer(message: Message)

    // Game Server Handle Message
    fun handleGameServerMessage(message: Message)

    // Handle UnityMessage
    fun handleUnityMessage(geMessage: GEMessage)

    // Send Message to Unity
    fun sendMessageToUnity(geMessage: GEMessage)
}
