package com.ralvetro.slidergame.repository

import com.ralvetro.gameserver.GeMessages.GEMessage
import com.ralvetro.gameserver.GeMessages.GEMessageData

import common.Message

import java.util.Hashtable

import messages.BalanceDetailRes
import messages.UnfinishedGameInfo

/**
 * Contract for game-level traffic such as availability, balance, unfinished games and init, kept
 * apart from blackjack traffic.
 */
interface GameMessagesRepository {
    // Game Server to Unity Messages
    fun sendGameAvailableToUnity(gameName: String)
    fun sendBalanceDetailsToUnity(balanceDetailRes: BalanceDetailRes)
    fun sendUnfinishedGameInfoToUnity(unfinishedGameInfo: UnfinishedGameInfo)

    // Unity to GameServer Messages
    // Request for availability of a game in gameServer
    fun sendGameAvailableRequestToGameServer(gameName: String)
    // Request for unfinished games from gameServer
    fun sendUnfinishedReqToGameServer()
    // Unfinished game
    fun removeUnfinishedGame(gameName: String)
    // GameInit
    fun sendGameInitRequestToGameServer(gameName:String)
    /**
     * Bonus spins init takes the whole GEMessageData rather than only a game name like the plain
     * init request.
     */
    fun sendGameInitRequestForBonusSpins(geMessageData: GEMessageData)

    // SendMessageToGameServer
    fun sendMessageToGameServer(message: Message)

    // Game Server Handle Message
    fun handleGameServerMessage(message: Message)

    // Handle UnityMessage
    fun handleUnityMessage(geMessage: GEMessage)

    // Send Message to Unity
    fun sendMessageToUnity(geMessage: GEMessage)

    // Get Extended Attributes
    fun getExtendedAttributes(): Hashtable<String, String>?
}
