/*
 * Holds two nullable error-message strings, both null until assigned.
 */
package com.ralvetro.slidergame.model.slidemenu

data class SliderGamesErrorMessages(
    var internalErrorSlotGameWillClose66149: String? = null,
    var violationLawUsingWager65350: String? = null
)
