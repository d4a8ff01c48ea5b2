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

    @Volatile
    private var loggingEnabled = false

    /** Whether verbose connection logging is on (off until someone turns it on). */
    @JvmStatic
    fun isLoggingEnabled(): Boolean = loggingEnabled

    @JvmStatic
    fun d(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun debug(tag: String?, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun info(tag: String?, message: String?) {
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
        Log.e(tag, message.toString())
    }

    @JvmStatic
    fun e(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag, message.toString(), error)
    }

    /** An error with its cause (the slider's RTM client log callback). */
    @JvmStatic
    fun logThrowable(tag: String?, message: String?, error: Throwable?) {
        Log.e(tag, message.toString(), error)
    }
}
