/*
 * Holds one jackpot win's details; every field has a default, so a no-argument constructor exists.
 */
package com.ralvetro.gameserver.slotgamemodels

import common.messages.CurrencyAmount

data class SlotGameJPWinnerInfo(
    var gameName: String? = null,
    var jackpotInstanceId: Int = 0,
    var jackpotLevel: Int = 0,
    var winAmount: CurrencyAmount? = null,
    var message: SlotGameJPWinnerInfoMessage? = null

)
