/*
 * Declares the contract for passing roulette messages between the Unity layer and the game server:
 * it receives messages from either side and forwards them, bet-limit responses and new-game
 * requests in the needed direction.
 */
package com.ralvetro.slidergame.repository

import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageData

import common.Message

import messages.BetLimitResponse

interface RouletteGameMessageRepository {
    fun handleUnityMessage(geMessage: GEMessage)
    fun handleGameServerMessage(message: Message)

    fun sendBetLimitResponseToUnity(betLimitResponse: BetLimitResponse)
    fun sendMessageToUnity(geMessage: GEMessage)
    fun sendMessageToGameServer(message: Message)

    fun sendNewGameRequestToUnity(gameOptionsToSend: GEMessageData)

    fun sendRouletteNewGameReqToGameServer(gameOptionsToSend: GEMessageData)

}
