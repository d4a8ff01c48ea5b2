/*
 * A log record with its message text and level, as handed to a listener's onLog.
 */
package com.brabelio.rtms.client

interface LogEntry {
    val message: String
    val level: String
}
