/*
 * Pairs a jackpot name with its pool amount, both non-null and mutable.
 */
package com.ralvetro.gameserver.GeMessages

data class GEJPPoolInfo constructor(var jackpotName: String, var poolAmount: Long) {
}
