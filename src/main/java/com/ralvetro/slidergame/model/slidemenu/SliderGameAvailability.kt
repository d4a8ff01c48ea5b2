/*
 * Availability check whose implementers must supply isAvailable.
 */
package com.ralvetro.slidergame.model.slidemenu

interface SliderGameAvailability {

    fun isAvailable() : Boolean
    /**
     * Returns false unless an implementer overrides it.
     */
    fun isSliderEnabledForGameRequest() : Boolean = false
}
