/*
 * Wraps one app-private SharedPreferences file for the slider game, and init must run before it is
 * used. Until then every read returns null or zero and every write is skipped without error,
 * because each call goes through a null-safe reference. The generic get and the set operator pick
 * the String, Int or Boolean accessor from the value's type and throw for any other type.
 * saveHandlerPosition and fetchHandlerPosition store a handle's x and y under two Int keys.
 */
package com.ralvetro.slidergame.pref

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point

object SliderGamePref {

    private const val PREF_NAME = "sw_slider_game_preferences"
    private const val HANDLER_POSITION_X = "sw_slider_game_handler_last_position_x"
    private const val HANDLER_POSITION_Y = "sw_slider_game_handler_last_position_y"
    private const val MODE = Context.MODE_PRIVATE

    var preferences: SharedPreferences? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences(PREF_NAME, MODE)
    }

    /**
     * Batches the edits in one Editor and commits them with apply, which writes to disk
     * asynchronously.
     */
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.operation()
        editor.apply()
    }

    // Supports only String, Int and Boolean values; null when init has not been called.
    inline fun <reified T> get(key: String, defaultValue: T? = null): T? = when (T::class) {
        // A missing or wrongly typed default falls back to "", -1 or false, and the result is then
        // cast to T? without a check.
        String::class -> preferences?.getString(key, defaultValue as? String ?: "")
        Int::class -> preferences?.getInt(key, defaultValue as? Int ?: -1)
        Boolean::class -> preferences?.getBoolean(key, defaultValue as? Boolean ?: false)
        else -> throw UnsupportedOperationException("Please implement for this operation")
    } as T?

    operator fun set(key: String, value: Any) =
        when (value) {
            is String -> preferences?.edit { putString(key, value) }
            is Int -> preferences?.edit { putInt(key, value) }
            is Boolean -> preferences?.edit { putBoolean(key, value) }
            else -> throw UnsupportedOperationException("Please implement for this operation")
        }

    fun saveHandlerPosition(x: Int, y: Int) {
        val editor = preferences?.edit()
        editor?.putInt(HANDLER_POSITION_X, x)
        editor?.putInt(HANDLER_POSITION_Y, y)
        editor?.apply()
    }

    /**
     * Gives (0, 0) when nothing is stored or init has not run.
     */
    fun fetchHandlerPosition(): Point {
        return Point(
            preferences?.getInt(HANDLER_POSITION_X, 0) ?: 0,
            preferences?.getInt(HANDLER_POSITION_Y, 0) ?: 0
        )
    }
}
