/*
 * One query that implementers answer to say whether the slider game shows.
 */
package com.ralvetro.slidergame.model.slidemenu

interface SliderGameDisplayable {

    fun isShowSliderGame() : Boolean
}
