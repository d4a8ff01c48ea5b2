package com.ralvetro.slidergame.fragments

import com.ralvetro.slidergame.activities.UnitySliderGameActivity

/**
 * The sticky quick-games header's close button: it puts the slider back behind its handler.
 */
object StickyGameButtonUtils {

    /** Closes the slider of the activity hosting the game fragment; nothing happens while it has no host. */
    fun hideHandlerView() {
        (SliderGameFragment.instance.activity as? UnitySliderGameActivity)?.onMinimizeSliderGame()
    }
}
