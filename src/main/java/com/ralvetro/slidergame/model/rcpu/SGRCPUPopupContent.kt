/*
 * Holds four nullable popup text values, compared and copied by value.
 */
package com.ralvetro.slidergame.model.rcpu

data class SGRCPUPopupContent(
    var rcpContent: String? = null,
    var continuePlayingText: String? = null,
    var headsupText: String? = null,
    var quitText: String? = null
)
