/*
 * Wraps a message type string together with its argument payload.
 */
package com.ralvetro.gameserver.slotgamemodels

data class SlotGameGEMessage(
    private val type: String,
    private val args: SlotGameGEMessageArgs
)
