package app.logging

import android.util.Log

/**
 * App-wide logger (missing from the tree). Only the member the RTM client calls: log(tag, message).
 */
object AppLogger {
    /** Logs at assert level (the web container's user-agent traces). */
    @JvmStatic
    fun a(tag: String?, message: String?) {
        Log.println(Log.ASSERT, tag, message.toString())
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
