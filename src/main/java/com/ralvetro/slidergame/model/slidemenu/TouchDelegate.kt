package com.ralvetro.slidergame.model.slidemenu

import android.view.MotionEvent

interface TouchDelegate {

    companion object {
        /**
         * App can be affected by the touch.
         */
        const val APP = 0

        /**
         * Pager can be affected by touch.
         */
        const val PAGER = 1

        /**
         * Touch has to be ignored.
         */
        const val IGNORE = 2

        /**
         * Has no description, unlike APP, PAGER and IGNORE.
         */
        const val INACCESSIBLE = 3
    }

    /**
     * Returns one of the companion constants, APP through INACCESSIBLE.
     */
    fun dispatchTouch(e: MotionEvent): Int
}
