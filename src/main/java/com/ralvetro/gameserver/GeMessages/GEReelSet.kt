/*
 * Holds one numbered, optionally identified set of reels used in game messages.
 */
package com.ralvetro.gameserver.GeMessages

import messages.SlotsInReel

data class GEReelSet(
        var reelSet: ArrayList<SlotsInReel>? = null,
        var reelSetNo: Int = 0,
        var reelSetIdentifier: String? = null
)
