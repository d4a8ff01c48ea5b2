package app.logging

import android.util.Log

/**
 * App-wide logger (missing from the tree). Only the member the RTM client calls: log(tag, message).
 */
object AppLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
