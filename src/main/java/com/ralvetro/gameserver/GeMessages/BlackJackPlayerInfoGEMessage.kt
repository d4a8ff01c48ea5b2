/*
 * Holds one blackjack seat number and its main, side and plus-three bets.
 */
package com.ralvetro.gameserver.GeMessages

data class BlackJackPlayerInfoGEMessage(
    var seatNo: Int = 0,
    var bet: Any? = null,
    var playerSideBet: Any? = 0,
    var plusThreeBet: Any? = 0
) {}
