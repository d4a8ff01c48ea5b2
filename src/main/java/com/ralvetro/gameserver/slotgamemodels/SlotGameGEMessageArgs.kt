/*
 * Carries a message type string and a new-game response as its payload.
 */
package com.ralvetro.gameserver.slotgamemodels

data class SlotGameGEMessageArgs(
    var messageType: String,
    var data: SlotMessageNewGameResponse
)
