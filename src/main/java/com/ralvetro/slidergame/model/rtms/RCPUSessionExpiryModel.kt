/*
 * Mutable session snapshot pairing configured and elapsed times as longs with account, balance,
 * currency and wager/win totals.
 */
package com.ralvetro.slidergame.model.rtms

data class RCPUSessionExpiryModel(
    var accountName: String,
    var balance: Int,
    var configuredTime: Long,
    var currency: String,
    var elapsedTime: Long,
    var totalWagerAmt: Double,
    var totalWinAmt: Double
)
