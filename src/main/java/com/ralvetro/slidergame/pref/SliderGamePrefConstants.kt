/*
 * Enum constants whose name strings can be passed as the String key of SliderGamePref.get and set.
 */
package com.ralvetro.slidergame.pref

enum class SliderGamePrefConstants {
    LAST_PLAYED_GAME,
    ENABLE_QUICK_GAME
}
