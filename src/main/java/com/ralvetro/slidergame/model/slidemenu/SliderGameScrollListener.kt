/*
 * Callbacks for slider open, close and scroll start, and for scroll progress as a position with
 * float and pixel offsets.
 */
package com.ralvetro.slidergame.model.slidemenu

interface SliderGameScrollListener {
    fun onSliderOpened(withHandler: Boolean)
    fun onSliderClosed()
    fun onSliderStartScrolling()
    fun onSliderScrolling(position: Int, positionOffset: Float, positionOffsetPixels: Int)
}
