package app.logging

import android.util.Log

/**
 * App-wide logger (missing from the tree): the members its callers use, over android.util.Log.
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

    /** The areas a log line belongs to; a category's name is the line's tag. */
    enum class LogCategory { Web, Initialization, Exception, DeepLink, Autologin, other, View, IPAddress, BCA, AntiBlocking }

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun log(category: LogCategory, message: String?) = Log.d(category.name, message.toString())

    @JvmStatic
    fun logForCategory(category: LogCategory, message: String?) = Log.d(category.name, message.toString())

    @JvmStatic
    fun logWithCategory(category: LogCategory, message: String?) = Log.d(category.name, message.toString())

    @JvmStatic
    fun logCategory(category: LogCategory, message: String?) = Log.d(category.name, message.toString())

    @JvmStatic
    fun info(category: LogCategory, message: String?) = Log.i(category.name, message.toString())

    @JvmStatic
    fun logInfo(category: LogCategory, message: String?) = Log.i(category.name, message.toString())

    @JvmStatic
    fun warn(category: LogCategory, message: String?) = Log.w(category.name, message.toString())

    @JvmStatic
    fun logWarning(category: LogCategory, message: String?) = Log.w(category.name, message.toString())

    @JvmStatic
    fun e(category: LogCategory, message: String?) = Log.e(category.name, message.toString())

    @JvmStatic
    fun error(category: LogCategory, message: String?) = Log.e(category.name, message.toString())

    @JvmStatic
    fun warn(tag: String?, message: String?) = Log.w(tag, message.toString())

    @JvmStatic
    fun verbose(tag: String?, message: String?) = Log.v(tag, message.toString())

    @JvmStatic
    fun logDebug(tag: String?, message: String?) = Log.d(tag, message.toString())

    @JvmStatic
    fun error(tag: String?, message: String?) = Log.e(tag, message.toString())

    @JvmStatic
    fun logError(tag: String?, message: String?) = Log.e(tag, message.toString())

    @JvmStatic
    fun errorWithCause(tag: String?, message: String?, error: Throwable?) = Log.e(tag, message.toString(), error)

    @JvmStatic
    fun p(tag: String?, message: String?, error: Throwable?) = Log.e(tag, message.toString(), error)

    /** An exception with its stack trace, under the Exception category. */
    @JvmStatic
    fun logException(error: Throwable?) = Log.e(LogCategory.Exception.name, Log.getStackTraceString(error))

    @JvmStatic
    fun error(error: Throwable?) = Log.e(LogCategory.Exception.name, Log.getStackTraceString(error))

    @JvmStatic
    fun logError(error: Throwable?) = Log.e(LogCategory.Exception.name, Log.getStackTraceString(error))
}
