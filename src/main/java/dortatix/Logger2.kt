/*
 * Wraps android.util.Log with a fixed tag; forTag is the only way to create one.
 */
package dortatix

import android.util.Log

class Logger2 private constructor(private val tag: String) {

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun error(message: String, ex: Exception) {
        Log.e(tag, message, ex)
    }

    companion object {
        fun forTag(tag: String): Logger2 {
            return Logger2(tag)
        }
    }
}
