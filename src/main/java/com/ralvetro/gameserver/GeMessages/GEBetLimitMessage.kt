/*
 * Carries one bet's id, its minimum and maximum stakes, and an optional bet type.
 */
package com.ralvetro.gameserver.GeMessages

class GEBetLimitMessage @JvmOverloads constructor(var betId: Int, var minBet: Long, var maxBet: Long, var betType: String? = null)
