/*
 * Defines two entry points: one for game-server messages and one for Unity messages.
 */
package com.ralvetro.slidergame.repository

import com.ralvetro.gameserver.GeMessages.GEMessage

import common.Message

interface SlotGameMessageRepository {


    fun handleGameServerMessage(message: Message)
    fun handleUnityMessage(geMessage: GEMessage)

}
